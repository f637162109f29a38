/*
 * REST endpoints for enterprise property-fee records: paged listing, fetch by id, save, delete,
 * Excel export, Excel import, and an import template download. Every endpoint requires an
 * authority through @PreAuthorize. Filters are built from the request-bound DTO by
 * QueryWrapperGenerator. The DTO is turned into an entity before save, and entities are turned
 * back into DTOs on read, through EnterprisePropertyWrapper. The export and import endpoints hand
 * the service and the wrapper to EasyExcelUtils, which does the spreadsheet work.
 */
package com.lanvefen.enterpriseproperty.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.enterpriseproperty.domain.EnterpriseProperty;
import com.lanvefen.enterpriseproperty.service.EnterprisePropertyService;
import com.lanvefen.enterpriseproperty.service.dto.EnterprisePropertyDTO;
import com.lanvefen.enterpriseproperty.service.mapstruct.EnterprisePropertyWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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
 * 企业物业费Controller
 */
@Api(tags="企业物业费")
@RestController
@RequestMapping("/enterpriseproperty/enterpriseProperty")
public class EnterprisePropertyController {

    @Autowired
    private EnterprisePropertyService enterprisePropertyService;
    @Autowired
    private EnterprisePropertyWrapper enterprisePropertyWrapper;
    @Autowired
    private EnterpriseInfoService enterpriseInfoService;

    @ApiLog("查询企业物业费列表数据")
    @ApiOperation(value = "查询企业物业费列表数据")
    @PreAuthorize("hasAuthority('enterpriseproperty:enterpriseProperty:list')")
    @GetMapping("list")
    public ResponseEntity<IPage<EnterprisePropertyDTO>> list(EnterprisePropertyDTO enterprisePropertyDTO, Page<EnterprisePropertyDTO> page) throws Exception{
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterprisePropertyDTO, EnterprisePropertyDTO.class);
        IPage<EnterprisePropertyDTO> result = enterprisePropertyService.findPage(page, queryWrapper);
        return ResponseEntity.ok(result);
    }

    @ApiLog("根据Id获取企业物业费数据")
    @ApiOperation(value = "根据Id获取企业物业费数据")
    @PreAuthorize("hasAnyAuthority('enterpriseproperty:enterpriseProperty:view','enterpriseproperty:enterpriseProperty:add','enterpriseproperty:enterpriseProperty:edit')")
    @GetMapping("queryById")
    public ResponseEntity<EnterprisePropertyDTO> queryById(String id) {
        return ResponseEntity.ok(enterprisePropertyWrapper.toDTO(enterprisePropertyService.getById(id)));
    }

    @ApiLog("保存企业物业费")
    @ApiOperation(value = "保存企业物业费")
    @PreAuthorize("hasAnyAuthority('enterpriseproperty:enterpriseProperty:add','enterpriseproperty:enterpriseProperty:edit')")
    @PostMapping("save")
    public ResponseEntity<String> save(@Valid @RequestBody EnterprisePropertyDTO enterprisePropertyDTO ) {
        enterprisePropertyService.saveOrUpdate(enterprisePropertyWrapper.toEntity(enterprisePropertyDTO));
        return ResponseEntity.ok("保存企业物业费成功");
    }

    @ApiLog("删除企业物业费")
    @ApiOperation(value = "删除企业物业费")
    @PreAuthorize("hasAuthority('enterpriseproperty:enterpriseProperty:del')")
    @DeleteMapping("delete")
    public ResponseEntity<String> delete(String ids) {
        // Expects comma-separated ids: "a,b,c" becomes three ids removed in one call.
        String[] idArray = ids.split(",");
        enterprisePropertyService.removeByIds(Lists.newArrayList(idArray));
        return ResponseEntity.ok("删除企业物业费成功");
    }

    @ApiLog("导出企业物业费数据")
    @PreAuthorize("hasAnyAuthority('enterpriseproperty:enterpriseProperty:export')")
    @GetMapping("export")
    public void exportFile(EnterprisePropertyDTO enterprisePropertyDTO, Page<EnterpriseProperty> page, ExcelOptions options, HttpServletResponse response) throws Exception {
        String fileName = options.getFilename();
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterprisePropertyDTO, EnterprisePropertyDTO.class);

        if ("current".equals(options.getMode())) {
            // 导出当前页数据 复用原有逻辑
        } else if ("selected".equals(options.getMode())) {
            // The id IN condition is added on top of the DTO filter conditions, and the request's
            // page still applies to the query.
            queryWrapper.in("id", options.getSelectIds());
        } else {
            // In MyBatis-Plus a negative page size turns off the limit, so the query returns all
            // matching rows.
            page.setSize(-1);
            page.setCurrent(0);
        }

        // The query returns entities, not DTOs. EasyExcelUtils receives
        // EnterprisePropertyDTO.class as the sheet model, together with the optional field
        // selection.
        List<EnterpriseProperty> result = enterprisePropertyService.page(page, queryWrapper).getRecords();
        EasyExcelUtils.newInstance(enterprisePropertyService, enterprisePropertyWrapper)
                .exportExcel(result, options.getSheetName(), EnterprisePropertyDTO.class, fileName, options.getExportFields(), response);
    }

    @PreAuthorize("hasAnyAuthority('enterpriseproperty:enterpriseProperty:import')")
    @PostMapping("import")
    public ResponseEntity importFile(MultipartFile file) throws IOException {
        // The string that importExcel produces is sent back unchanged as the response body.
        String result = EasyExcelUtils.newInstance(enterprisePropertyService, enterprisePropertyWrapper).importExcel(file, EnterprisePropertyDTO.class);
        return ResponseEntity.ok(result);
    }

    @PreAuthorize("hasAnyAuthority('enterpriseproperty:enterpriseProperty:import')")
    @GetMapping("import/template")
    public void importFileTemplate(HttpServletResponse response) throws IOException {
        String fileName = "企业物业费数据导入模板.xlsx";
        List<EnterprisePropertyDTO> list = Lists.newArrayList();
        // Passes an empty list with no field selection, so the downloaded template carries no data
        // rows.
        EasyExcelUtils.newInstance(enterprisePropertyService, enterprisePropertyWrapper)
                .exportExcel(list, "企业物业费数据", EnterprisePropertyDTO.class, fileName, null, response);
    }

}
