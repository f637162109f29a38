/*
 * Exposes the REST endpoints for enterprise demand records: a paged list, lookup by id, save,
 * comma-separated bulk delete, Excel export, Excel import and an import template, plus a per-user
 * summary string. Filtering requests bind query parameters to EnterpriseDemandsDTO, turn it into a
 * MyBatis-Plus QueryWrapper and page through EnterpriseDemandsService. EnterpriseDemandsWrapper
 * converts between the entity and the DTO. Every endpoint except the user lookup carries a Spring
 * Security authority check.
 */
package com.lanvefen.enterprisedemands.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterprisedemands.domain.EnterpriseDemands;
import com.lanvefen.enterprisedemands.service.EnterpriseDemandsService;
import com.lanvefen.enterprisedemands.service.dto.EnterpriseDemandsDTO;
import com.lanvefen.enterprisedemands.service.mapstruct.EnterpriseDemandsWrapper;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 企业诉求Controller
 *
 */
@Api(tags = "企业诉求")
@RestController
@RequestMapping("/enterprisedemands/enterpriseDemands")
public class EnterpriseDemandsController {
    /**
     * Used only by queryQyById, to find a user's type code and the matching info map.
     */
    @Autowired
    private EnterpriseInfoService enterpriseInfoService;

    @Autowired
    private EnterpriseDemandsService enterpriseDemandsService;

    /**
     * Converts entities to DTOs and back, and is handed to EasyExcelUtils together with the
     * service for export and import.
     */
    @Autowired
    private EnterpriseDemandsWrapper enterpriseDemandsWrapper;

    /**
     * 查询数据列表
     */
    @ApiLog("查询企业诉求列表数据")
    @ApiOperation("查询企业诉求列表数据")
    @PreAuthorize("hasAuthority('enterprisedemands:enterpriseDemands:list')")
    @GetMapping("list")
    public ResponseEntity<IPage<EnterpriseDemands>> list(EnterpriseDemandsDTO enterpriseDemandsDTO, Page<EnterpriseDemands> page) throws Exception{
        // Filter conditions come from the DTO's bound fields, and Spring binds the Page from the
        // request's paging parameters, so the body holds just the requested page.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseDemandsDTO, EnterpriseDemandsDTO.class);
        IPage<EnterpriseDemands> result = enterpriseDemandsService.page(page, queryWrapper);
        return ResponseEntity.ok(result);
    }

    /**根据Id获取数据
     *
     */
    @ApiLog("根据Id获取企业诉求数据")
    @ApiOperation("根据Id获取企业诉求数据")
    @PreAuthorize("hasAnyAuthority('enterprisedemands:enterpriseDemands:view','enterprisedemands:enterpriseDemands:add','enterprisedemands:enterpriseDemands:edit')")
    @GetMapping("queryById")
    public ResponseEntity<EnterpriseDemandsDTO> queryById(String id) {
        // getById loads the entity for the id, and the wrapper maps it to the DTO returned in the
        // body.
        return ResponseEntity.ok(enterpriseDemandsWrapper.toDTO(enterpriseDemandsService.getById(id)));
    }



    /**根据userid获取企业对应数据
     *
     */
    @ApiLog("根据userid获取企业对应数据")
    @ApiOperation("根据userid获取企业对应数据")
    @GetMapping("queryQyById")
    public ResponseEntity<String> queryQyById(String userid) {
        String res="";
        // The returned code picks which info lookup builds the string; "1", null or any other
        // value leaves res empty, so the body is an empty string.
        String tp=enterpriseInfoService.getOfficeBuildTypeforuserid(userid);

        if(tp!=null&&tp.equals("1")){

        }else if(tp!=null&&tp.equals("2")){
            HashMap<String, Object> res2= enterpriseInfoService.getLyinfoforuserid(userid);
            // Joins three map values with hyphens: building name "A", contacts "B" and phone "C"
            // give "A-B-C". Each value goes through toString, so all three keys must be present
            // with non-null values.
            res=res2.get("building_name").toString()+"-"+res2.get("building_contacts").toString()+"-"+res2.get("building_phone").toString();
        }else if(tp!=null&&tp.equals("3")){
            HashMap<String, Object> res2= enterpriseInfoService.getQyinfoforuserid(userid);
            // Uses the same hyphen join, but takes building_name, name and floor from the other
            // info map.
            res=res2.get("building_name").toString()+"-"+res2.get("name").toString()+"-"+res2.get("floor").toString();
        }

        return ResponseEntity.ok(res);
    }


    /**
     * 保存企业诉求
     */
    @ApiLog("保存企业诉求")
    @ApiOperation("保存企业诉求")
    @PreAuthorize("hasAnyAuthority('enterprisedemands:enterpriseDemands:add','enterprisedemands:enterpriseDemands:edit')")
    @PostMapping("save")
    public ResponseEntity<String> save(@Valid @RequestBody EnterpriseDemandsDTO enterpriseDemandsDTO) {
        // A null or empty id marks a new record, which gets state "1" before saving; an edit keeps
        // whatever state the request sent.
        if(enterpriseDemandsDTO.getId() == null || enterpriseDemandsDTO.getId().equals("")){
            enterpriseDemandsDTO.setState("1");
        }
        // saveOrUpdate inserts when no id is set, and otherwise updates the row with that id, or
        // inserts one if none exists.
        enterpriseDemandsService.saveOrUpdate(enterpriseDemandsWrapper.toEntity(enterpriseDemandsDTO));
        return ResponseEntity.ok("保存企业诉求成功");
    }

    /**
     * 删除企业诉求
     */
    @ApiLog("删除企业诉求")
    @ApiOperation("删除企业诉求")
    @PreAuthorize("hasAuthority('enterprisedemands:enterpriseDemands:del')")
    @DeleteMapping("delete")
    public ResponseEntity<String> delete(String ids) {
        // ids is a comma-separated list, so "a,b" becomes ["a","b"]. String.split drops trailing
        // empty strings, so "a,b," gives the same two ids.
        String[] idArray = ids.split(",");
        enterpriseDemandsService.removeByIds(Lists.newArrayList(idArray));
        return ResponseEntity.ok("删除企业诉求成功");
    }

    /**
     * 导出excel文件
     */
    @ApiLog("导出企业诉求数据")
    @PreAuthorize("hasAnyAuthority('enterprisedemands:enterpriseDemands:export')")
    @GetMapping("export")
    public void exportFile(EnterpriseDemandsDTO enterpriseDemandsDTO, Page<EnterpriseDemands> page, ExcelOptions options, HttpServletResponse response) throws Exception {
        String fileName = options.getFilename();
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseDemandsDTO, EnterpriseDemandsDTO.class);
        // Mode "current" exports only the requested page, "selected" limits that page to the
        // chosen ids, and any other mode drops paging to fetch every matching row.
        if (!"current".equals(options.getMode())) {
            if ("selected".equals(options.getMode())) {
                queryWrapper.in("id", options.getSelectIds());
            } else {
                // MyBatis-Plus treats a negative page size as no limit, so the query returns all
                // rows that match the filter.
                page.setSize(-1);
                page.setCurrent(0);
            }
        }
        List<EnterpriseDemands> result = enterpriseDemandsService.page(page, queryWrapper).getRecords();
        // Passes the records, the sheet name, the DTO class for the column layout, the chosen
        // export fields and the file name along with the response to write to.
        EasyExcelUtils.newInstance(enterpriseDemandsService, enterpriseDemandsWrapper).exportExcel(result, options.getSheetName(), EnterpriseDemandsDTO.class, fileName, options.getExportFields(), response);
    }

    @PreAuthorize("hasAnyAuthority('enterprisedemands:enterpriseDemands:import')")
    @PostMapping("import")
    public ResponseEntity importFile(MultipartFile file) throws IOException {
        // importExcel reads the upload against the EnterpriseDemandsDTO layout, and its result
        // string is returned as the body.
        String result = EasyExcelUtils.newInstance(enterpriseDemandsService, enterpriseDemandsWrapper).importExcel(file, EnterpriseDemandsDTO.class);
        return ResponseEntity.ok(result);
    }

    @PreAuthorize("hasAnyAuthority('enterprisedemands:enterpriseDemands:import')")
    @GetMapping("import/template")
    public void importFileTemplate(HttpServletResponse response) throws IOException {
        String fileName = "企业诉求数据导入模板.xlsx";
        // An empty list with null export fields produces a file with the DTO's sheet layout and no
        // data rows, ready to be filled in and imported.
        List<EnterpriseDemandsDTO> list = Lists.newArrayList();
        EasyExcelUtils.newInstance(enterpriseDemandsService, enterpriseDemandsWrapper).exportExcel(list, "企业诉求数据", EnterpriseDemandsDTO.class, fileName, null, response);
    }


}
