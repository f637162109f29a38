/*
 * Serves REST endpoints under /saleinventory/saleInventory for sale and inventory records: a paged
 * list, fetch by id, save, delete, Excel export, import and template download, and an approval
 * action. Each endpoint is guarded by a @PreAuthorize authority check. list and export build a
 * QueryWrapper from the request's filter DTO. For users who hold one fixed role id, they then
 * restrict the rows to the enterprise found from that user's office, and finally call findPage.
 * save forces des3 to "0" or "1", and approval sets des4 to 1 for each given id.
 */
package com.lanvefen.saleinventory.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.domain.BaseEntity;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.service.SaleInventoryService;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;
import com.lanvefen.saleinventory.service.mapstruct.SaleInventoryWrapper;
import com.lanvefen.sys.service.dto.UserDTO;
import com.lanvefen.sys.utils.UserUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Arrays;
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
* 企业销售及入库Controller
*/
@Api(tags = "企业销售及入库")
@RestController
@RequestMapping(value = "/saleinventory/saleInventory")
public class SaleInventoryController{

    /**
     * Does the paging, lookup, save, delete and update calls for the records.
     */
    @Autowired
    private SaleInventoryService saleInventoryService;

    /**
     * Converts DTOs to entities on save, and is handed to the Excel helper for import and export.
     */
    @Autowired
    private SaleInventoryWrapper saleInventoryWrapper;

    /**
     * Used only to find the enterprise id for the current user's office when the role restriction
     * applies.
     */
    @Autowired 
    private EnterpriseInfoService enterpriseInfoService;
    /**
     * 查询企业销售及入库列表数据
     */
    @ApiLog("查询企业销售及入库列表数据")
    @ApiOperation(value="查询企业销售及入库列表数据")
    @PreAuthorize("hasAuthority('saleinventory:saleInventory:list')")
    @GetMapping("list")
    public ResponseEntity<IPage<SaleInventoryDTO>> list(SaleInventoryDTO saleInventory, Page<SaleInventoryDTO> page) throws Exception {
        // Column names added below carry the prefixes a. and b., so they depend on the table
        // aliases in the SQL that findPage runs.
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(saleInventory, SaleInventoryDTO.class);
        UserDTO userDTO = UserUtils.getCurrentUserDTO();
        // Needs the current user's role ids as a comma-separated string; a null string would throw
        // here.
        String[] roleIds = userDTO.getRoleIds().split(",");
        // Users holding this role see only rows whose a.qi_id equals the enterprise id for their
        // office. Users without it get no enterprise restriction.
        if (Arrays.asList(roleIds).contains("38a14f1f42ed424eab4cb5d489596b0d")) {
            String officeid = userDTO.getOfficeDTO().getId();
            String qyid = enterpriseInfoService.findQyidByOfficeid(officeid);
            queryWrapper.eq("a.qi_id", qyid);
        }
        // The des10 filter value is matched against column b.des1. Null and empty string add no
        // condition.
        if (saleInventory.getDes10() != null && !saleInventory.getDes10().equals("")) {
            queryWrapper.eq("b.des1", saleInventory.getDes10());
        }
        // current and size come from the request parameters bound into page.
        IPage<SaleInventoryDTO> result = saleInventoryService.findPage(page, queryWrapper);
        return ResponseEntity.ok(result);
    }

    /**
     * 根据Id获取企业销售及入库数据
     */
    @ApiLog("根据Id获取企业销售及入库数据")
    @ApiOperation(value="根据Id获取企业销售及入库数据")
    @PreAuthorize("hasAnyAuthority('saleinventory:saleInventory:view','saleinventory:saleInventory:add','saleinventory:saleInventory:edit')")
    @GetMapping("queryById")
    public ResponseEntity<SaleInventoryDTO> queryById(String id) {
        return ResponseEntity.ok(saleInventoryService.findById(id));
    }

    /**
     * 保存企业销售及入库
     */
    @ApiLog("保存企业销售及入库")
    @ApiOperation(value="保存企业销售及入库")
    @PreAuthorize("hasAnyAuthority('saleinventory:saleInventory:add','saleinventory:saleInventory:edit')")
    @PostMapping("save")
    public ResponseEntity<String> save(@Valid @RequestBody SaleInventoryDTO saleInventoryDTO){
        // Anything other than exactly "1" becomes "0". For example, null, "0" or "2" are all
        // stored as "0", so des3 only ever holds those two values from this endpoint.
        if(saleInventoryDTO.getDes3() == null || !saleInventoryDTO.getDes3().equals("1")){
            saleInventoryDTO.setDes3("0");
        }
        // saveOrUpdate inserts when the entity has no matching id and updates otherwise.
        saleInventoryService.saveOrUpdate(saleInventoryWrapper.toEntity(saleInventoryDTO));
        return ResponseEntity.ok("保存企业销售及入库成功");
    }

    /**
     * 删除企业销售及入库
     */
    @ApiLog("删除企业销售及入库")
    @ApiOperation(value="删除企业销售及入库")
    @PreAuthorize("hasAuthority('saleinventory:saleInventory:del')")
    @DeleteMapping("delete")
    public ResponseEntity<String> delete(String ids) {
        // ids is comma-separated, so "a,b" removes two records. A null ids value throws before any
        // delete.
        String[] idArray = ids.split(",");
        saleInventoryService.removeByIds(Lists.newArrayList(idArray));
        return ResponseEntity.ok("删除企业销售及入库成功");
    }

    /**
     * 导出企业销售及入库数据
     */
    @ApiLog("导出企业销售及入库数据")
    @PreAuthorize("hasAnyAuthority('saleinventory:saleInventory:export')")
    @GetMapping("export")
    public void exportFile(SaleInventoryDTO saleInventory, Page<SaleInventoryDTO> page, ExcelOptions options, HttpServletResponse response) throws Exception {
        String fileName = options.getFilename();
        QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(saleInventory, SaleInventoryDTO.class);
        // In "current" mode the requested page is exported as is. "selected" adds an id IN filter
        // and keeps the same page. Any other mode sets size to -1, which MyBatis-Plus treats as no
        // limit, so every matching row is exported.
        if (!"current".equals(options.getMode())) {
            if ("selected".equals(options.getMode())) {
                queryWrapper.in("a.id", options.getSelectIds());
            } else {
                page.setSize(-1);
                page.setCurrent(0);
            }
        }
        // Same role restriction as list. Unlike list, des10 is not turned into a b.des1 condition
        // here.
        UserDTO userDTO = UserUtils.getCurrentUserDTO();
        String[] roleIds = userDTO.getRoleIds().split(",");
        if (Arrays.asList(roleIds).contains("38a14f1f42ed424eab4cb5d489596b0d")) {
            String officeid = userDTO.getOfficeDTO().getId();
            String qyid = enterpriseInfoService.findQyidByOfficeid(officeid);
            queryWrapper.eq("a.qi_id", qyid);
        }
        List<SaleInventoryDTO> result = saleInventoryService.findPage(page, queryWrapper).getRecords();
        // Only the records of the page are written; the export fields from options choose the
        // columns.
        EasyExcelUtils.newInstance(saleInventoryService, saleInventoryWrapper).exportExcel(result, options.getSheetName(), SaleInventoryDTO.class, fileName, options.getExportFields(), response);
    }

    /**
     * 导入企业销售及入库数据
     */
    @PreAuthorize("hasAnyAuthority('saleinventory:saleInventory:import')")
    @PostMapping("import")
    public ResponseEntity importFile(MultipartFile file) throws IOException {
        // The message returned by importExcel is passed straight back as the response body.
        String result = EasyExcelUtils.newInstance(saleInventoryService, saleInventoryWrapper).importExcel(file, SaleInventoryDTO.class);
        return ResponseEntity.ok(result);
    }

    /**
     * 下载导入企业销售及入库数据模板
     */
    @PreAuthorize("hasAnyAuthority('saleinventory:saleInventory:import')")
    @GetMapping("import/template")
    public void importFileTemplate(HttpServletResponse response) throws IOException {
        String fileName = "企业销售及入库数据导入模板.xlsx";
        // An empty list produces a sheet with headers only, and the null field list exports every
        // column.
        List<SaleInventoryDTO> list = Lists.newArrayList();
        EasyExcelUtils.newInstance(saleInventoryService, saleInventoryWrapper).exportExcel(list, "企业销售及入库数据", SaleInventoryDTO.class, fileName, null, response);
    }
    /**
     * Approval runs one update per id, setting des4 to 1 where the id matches. The null entity
     * means only the wrapper's set clause is written, and an id that matches no row changes
     * nothing and raises no error. For example, "a,b" issues two updates.
     */
    @ApiLog("审核")
    @ApiOperation(value="审核")
    @PreAuthorize("hasAuthority('saleinventory:saleInventory:ko')")
    @PostMapping("ko")
    public ResponseEntity<String> keepOnRecord(String ids) {
        String[] idArray = ids.split(",");
        for (String id : idArray) {
            LambdaUpdateWrapper<SaleInventory> lambdaUpdateWrapper = new LambdaUpdateWrapper<>(); 
            lambdaUpdateWrapper.eq(BaseEntity::getId, id).set(SaleInventory::getDes4,1);
            saleInventoryService.update(null, lambdaUpdateWrapper);
        }
    return ResponseEntity.ok("审核成功");
    }
}
