/*
 * Serves the REST endpoints for enterprise water records: listing, fetching by id, saving,
 * deleting, Excel export, Excel import and an import template. Each endpoint is guarded by a
 * Spring Security authority check. Incoming DTOs are converted to entities by
 * EnterpriseWaterWrapper before they reach EnterpriseWaterService, and entities go back through
 * the wrapper on the way out. List and export filters are built from the bound DTO by
 * QueryWrapperGenerator, and the Excel work is handed to EasyExcelUtils along with the service and
 * the wrapper.
 */
package com.lanvefen.enterprisewater.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.enterprisewater.domain.EnterpriseWater;
import com.lanvefen.enterprisewater.service.EnterpriseWaterService;
import com.lanvefen.enterprisewater.service.dto.EnterpriseWaterDTO;
import com.lanvefen.enterprisewater.service.mapstruct.EnterpriseWaterWrapper;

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
 * <p>Description :  企业水费Controller</p>
 */
@Api(tags = "企业水费")
@RestController
@RequestMapping("/enterprisewater/enterpriseWater")
public class EnterpriseWaterController{

	@Autowired
	private EnterpriseWaterService enterpriseWaterService;
	@Autowired
	private EnterpriseWaterWrapper enterpriseWaterWrapper;

	@Autowired
	private EnterpriseInfoService enterpriseInfoService;

	@ApiLog(value = "查询企业水费列表数据")
	@ApiOperation(value = "查询企业水费列表数据")
	@PreAuthorize("hasAuthority('enterprisewater:enterpriseWater:list')")
	@GetMapping(value = "list")
	public ResponseEntity<IPage<EnterpriseWaterDTO>> list(EnterpriseWaterDTO enterpriseWaterDTO, Page<EnterpriseWaterDTO> page) throws Exception {

		// Request parameters are bound into both the filter DTO and the page, so filtering and
		// paging come from the same query string; the service returns DTOs directly.
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseWaterDTO, EnterpriseWaterDTO.class);

		IPage<EnterpriseWaterDTO> result = enterpriseWaterService.findPage(page, queryWrapper);
		return ResponseEntity.ok(result);
	}

	@ApiLog(value = "根据Id获取企业水费数据")
	@ApiOperation(value = "根据Id获取企业水费数据")
	@PreAuthorize("hasAnyAuthority('enterprisewater:enterpriseWater:view','enterprisewater:enterpriseWater:add','enterprisewater:enterpriseWater:edit')")
	@GetMapping(value = "queryById")
	public ResponseEntity<EnterpriseWaterDTO> queryById(String id) {
		// The entity is loaded by id first and then converted, so the response carries the DTO
		// form.
		return ResponseEntity.ok(enterpriseWaterWrapper.toDTO(enterpriseWaterService.getById(id)));
	}

	@ApiLog(value = "保存企业水费")
	@ApiOperation(value = "保存企业水费")
	@PreAuthorize("hasAnyAuthority('enterprisewater:enterpriseWater:add','enterprisewater:enterpriseWater:edit')")
	@PostMapping(value = "save")
	public ResponseEntity<String> save(@Valid @RequestBody EnterpriseWaterDTO enterpriseWaterDTO) {
		// MyBatis-Plus saveOrUpdate chooses between insert and update by the entity's id, so one
		// endpoint serves both add and edit, which is why either authority is accepted.
		enterpriseWaterService.saveOrUpdate(enterpriseWaterWrapper.toEntity(enterpriseWaterDTO));

		return ResponseEntity.ok("保存企业水费成功");
	}

	@ApiLog(value = "删除企业水费")
	@ApiOperation(value = "删除企业水费")
	@PreAuthorize("hasAuthority('enterprisewater:enterpriseWater:del')")
	@DeleteMapping(value = "delete")
	public ResponseEntity<String> delete(String ids) {
		// Ids arrive as one comma-separated string; String.split drops trailing empty parts, so
		// "a,b," deletes ids a and b.
		String[] idArray = ids.split(",");
		enterpriseWaterService.removeByIds(Lists.newArrayList(idArray));
		return ResponseEntity.ok("删除企业水费成功");
	}

	@ApiLog(value = "导出企业水费数据")
	@PreAuthorize("hasAnyAuthority('enterprisewater:enterpriseWater:export')")
	@GetMapping("export")
	public void exportFile(EnterpriseWaterDTO enterpriseWaterDTO, Page<EnterpriseWater> page, ExcelOptions options, HttpServletResponse response) throws Exception {
		String fileName = options.getFilename();
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseWaterDTO, EnterpriseWaterDTO.class);
		// Mode picks the scope: "current" keeps the bound page and filters as they are; "selected"
		// adds an id IN clause on top of the filters and still pages; any other mode exports every
		// match.
		if("current".equals(options.getMode())){
		}else if("selected".equals(options.getMode())){
			queryWrapper.in("id", options.getSelectIds());
		}else{
			// In MyBatis-Plus a negative size turns off the limit, so the whole filtered result is
			// read in one query.
			page.setSize(-1);
			page.setCurrent(0);
		}
		List<EnterpriseWater> result = enterpriseWaterService.page(page,queryWrapper).getRecords();
		// Only the requested export fields are written, laid out by the EnterpriseWaterDTO class
		// under the chosen sheet and file names.
		EasyExcelUtils.newInstance(enterpriseWaterService, enterpriseWaterWrapper).exportExcel(result, options.getSheetName(), EnterpriseWaterDTO.class, fileName, options.getExportFields(), response);
	}

	@PreAuthorize("hasAnyAuthority('enterprisewater:enterpriseWater:import')")
	@PostMapping("import")
	public ResponseEntity importFile(MultipartFile file) throws IOException {
		// The upload is parsed into EnterpriseWaterDTO rows, and the outcome message from
		// EasyExcelUtils is returned as the body.
		String result = EasyExcelUtils.newInstance(enterpriseWaterService,enterpriseWaterWrapper).importExcel(file, EnterpriseWaterDTO.class);
		return ResponseEntity.ok(result);
	}



	@PreAuthorize("hasAnyAuthority('enterprisewater:enterpriseWater:import')")
	@GetMapping("import/template")
	public void importFileTemplate(HttpServletResponse response) throws IOException {
		String fileName = "企业水费数据导入模板.xlsx";
		// No data rows are written, so the template carries only the EnterpriseWaterDTO column
		// layout for users to fill in.
		List<EnterpriseWaterDTO> list = Lists.newArrayList();
		EasyExcelUtils.newInstance(enterpriseWaterService, enterpriseWaterWrapper).exportExcel(list, "企业水费数据", EnterpriseWaterDTO.class, fileName,null, response);
	}

}
