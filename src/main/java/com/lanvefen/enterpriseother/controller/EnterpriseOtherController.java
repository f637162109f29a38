/*
 * Serves REST endpoints for enterprise-info records: paged and filtered listing, lookup by id,
 * save, delete, Excel export and import, and download of an empty import template. List and export
 * both build a query wrapper from the DTO's bound request fields with QueryWrapperGenerator and
 * pass it to the service's findPage. Export then hands the rows to EasyExcelUtils. Save first
 * converts the DTO to the entity through the wrapper. Every endpoint checks a specific authority
 * through PreAuthorize before it runs.
 */
package com.lanvefen.enterpriseother.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseother.service.EnterpriseOtherService;
import com.lanvefen.enterpriseother.service.dto.EnterpriseOtherDTO;
import com.lanvefen.enterpriseother.service.mapstruct.EnterpriseOtherWrapper;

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
 * <p>
 * 企业信息 前端控制器
 * </p>
 */

@Api(tags = "企业信息")
@RestController
@RequestMapping("/enterpriseother/enterpriseOther")
public class EnterpriseOtherController {

	/**
	 * Handles paged queries, lookups, saves and deletes, and is also passed to EasyExcelUtils for
	 * import and export.
	 */
	@Autowired
	private EnterpriseOtherService enterpriseOtherService;

	/**
	 * Maps DTOs to entities for save, and is also passed to EasyExcelUtils.
	 */
	@Autowired
	private EnterpriseOtherWrapper enterpriseOtherWrapper;

	/**
	 * 分页查询企业信息数据
	 * @param enterpriseOtherDTO
	 * @param page
	 * @return
	 * @throws Exception 
	 */
	@ApiLog("查询企业信息列表数据")
	@ApiOperation(value = "查询企业信息列表数据")
	@PreAuthorize("hasAuthority('enterpriseother:enterpriseOther:list')")
	@GetMapping("list")
	public ResponseEntity<IPage<EnterpriseOtherDTO>> list(EnterpriseOtherDTO enterpriseOtherDTO, Page<EnterpriseOtherDTO> page) throws Exception {
		// Filter conditions come from whichever DTO fields were bound from the query string, while
		// the paging values come from the bound Page.
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseOtherDTO, EnterpriseOtherDTO.class);
		IPage<EnterpriseOtherDTO> result = enterpriseOtherService.findPage(page, queryWrapper);
		return ResponseEntity.ok(result);
	}

	/**
	 * 根据Id查询企业信息
	 * @param id
	 * @return
	 */
	@ApiLog("根据Id获取企业信息数据")
	@ApiOperation(value = "根据Id获取企业信息数据")
	@PreAuthorize("hasAnyAuthority('enterpriseother:enterpriseOther:view','enterpriseother:enterpriseOther:add','enterpriseother:enterpriseOther:edit')")
	@GetMapping("queryById")
	public ResponseEntity<EnterpriseOtherDTO> queryById(String id) {
		return ResponseEntity.ok(enterpriseOtherService.findById(id));
	}

	/**
	 * 保存企业信息
	 * @param enterpriseOtherDTO
	 * @return
	 */
	@ApiLog("保存企业信息")
	@ApiOperation(value = "保存企业信息")
	@PreAuthorize("hasAnyAuthority('enterpriseother:enterpriseOther:add','enterpriseother:enterpriseOther:edit')")
	@PostMapping("save")
	public ResponseEntity<String> save(@Valid @RequestBody EnterpriseOtherDTO enterpriseOtherDTO) {
		// @Valid has already rejected an invalid body by this point. saveOrUpdate inserts or
		// updates depending on the entity's id.
		enterpriseOtherService.saveOrUpdate(enterpriseOtherWrapper.toEntity(enterpriseOtherDTO));
		return ResponseEntity.ok("保存企业信息成功");
	}

	/**
	 * 删除企业信息
	 * @param ids
	 * @return
	 */
	@ApiLog("删除企业信息")
	@ApiOperation(value = "删除企业信息")
	@PreAuthorize("hasAuthority('enterpriseother:enterpriseOther:del')")
	@DeleteMapping("delete")
	public ResponseEntity<String> delete(String ids) {
		
        // Ids arrive comma-separated, so "a,b,c" yields three ids. Java's split drops trailing
        // empty strings, so "a,b," yields two. A missing ids parameter gives null here and split
        // then throws.
        String[] idArray = ids.split(",");
		enterpriseOtherService.removeByIds(Lists.newArrayList(idArray));
		return ResponseEntity.ok("删除企业信息成功");
	}

    /**
     * 导出数据
     * @param enterpriseOtherDTO
     * @param page
	 * @param options
	 * @param response
	 * @throws Exception 
	 */
	@ApiLog("导出企业信息数据")
	@PreAuthorize("hasAnyAuthority('enterpriseother:enterpriseOther:export')")
	@GetMapping("export")
	public void exportFile(EnterpriseOtherDTO enterpriseOtherDTO, Page<EnterpriseOtherDTO> page, ExcelOptions options, HttpServletResponse response) throws Exception {
		// The mode decides how many rows are exported, and the checks below must stay in this
		// order.
		String fileName = options.getFilename();
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseOtherDTO, EnterpriseOtherDTO.class);
		// In "current" mode the request's page size and number are used unchanged, so only that
		// page is exported.
		if (!"current".equals(options.getMode())) {
			if ("selected".equals(options.getMode())){
				// "selected" adds an id IN filter but keeps the paging, so selected rows outside
				// the current page limit are left out. The "a.id" column requires the underlying
				// query to alias the table as a.
				queryWrapper.in("a.id", options.getSelectIds());
			}else{
				// Any other mode sets size -1, which MyBatis-Plus treats as no limit, so every row
				// matching the filter is exported.
				page.setSize(-1);
				page.setCurrent(0);
			}
		}

        // Only the records are kept, and the page totals are discarded.
        List<EnterpriseOtherDTO> result = enterpriseOtherService.findPage(page, queryWrapper).getRecords();
		// exportFields limits which columns are written, and the sheet name and filename come from
		// the request options.
		EasyExcelUtils.newInstance(enterpriseOtherService, enterpriseOtherWrapper)
				.exportExcel(result, options.getSheetName(), EnterpriseOtherDTO.class, fileName, options.getExportFields(), response);
	}

    /**
    * 导入数据
    * @param file
    * @return
    * @throws IOException
    */
    @PreAuthorize("hasAnyAuthority('enterpriseother:enterpriseOther:import')")
    @PostMapping("import")
    @SuppressWarnings("rawtypes")
    public ResponseEntity importFile(MultipartFile file) throws IOException {
		// The import outcome is returned to the caller as a message string.
		String result = EasyExcelUtils.newInstance(enterpriseOtherService, enterpriseOtherWrapper).importExcel(file, EnterpriseOtherDTO.class);
        return ResponseEntity.ok(result);
    }

    /**
     * 下载导入模板
     * @param response
     * @throws IOException
     */
    @PreAuthorize("hasAnyAuthority('enterpriseother:enterpriseOther:import')")
    @GetMapping("import/template")
    @SuppressWarnings("rawtypes")
    public void importFileTemplate(HttpServletResponse response) throws IOException {
        String fileName = "企业信息数据导入模板.xlsx";
        // An empty list writes a workbook with no data rows, so the template holds only what
        // EasyExcelUtils derives from the DTO class.
        List<EnterpriseOtherDTO> list = Lists.newArrayList();
		EasyExcelUtils.newInstance(enterpriseOtherService, enterpriseOtherWrapper).exportExcel(list, "企业信息数据", EnterpriseOtherDTO.class, fileName, null, response);
	}


}
