/*
 * Exposes REST endpoints under /qyuser/qyUser for listing, fetching, saving, deleting, exporting
 * and importing enterprise staff records, each guarded by a Spring Security authority check.
 * Request parameters bound into a QyUserDTO become a QueryWrapper through QueryWrapperGenerator,
 * which is passed with a Page to QyUserService.findPage. Saves first convert the DTO to an entity
 * through QyUserWrapper. Excel export and import go through an EasyExcelUtils instance built from
 * the same service and wrapper.
 */
package com.lanvefen.qyuser.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.qyuser.service.QyUserService;
import com.lanvefen.qyuser.service.dto.QyUserDTO;
import com.lanvefen.qyuser.service.mapstruct.QyUserWrapper;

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
 * 企业人员Controller
 */
@Api(tags="企业人员")
@RestController
@RequestMapping(value = "/qyuser/qyUser")
public class QyUserController {

	@Autowired
	private QyUserService qyUserService;

	@Autowired
	private QyUserWrapper qyUserWrapper;


	@ApiLog("查询企业人员列表数据")
	@ApiOperation("查询企业人员列表数据")
	@PreAuthorize("hasAuthority('qyuser:qyUser:list')")
	@GetMapping("list")
	public ResponseEntity<IPage<QyUserDTO>> list(QyUserDTO qyUserDTO, Page<QyUserDTO> page) throws  Exception{
		// Filter conditions come from the query parameters bound into qyUserDTO, while paging
		// comes from those bound into page; list and export build their conditions the same way.
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(qyUserDTO,QyUserDTO.class);
		IPage<QyUserDTO> result = qyUserService.findPage(page,queryWrapper);
		return ResponseEntity.ok(result);
	}
	
	@ApiLog("根据Id获取企业人员数据")
	@ApiOperation("根据Id获取企业人员数据")
	@PreAuthorize("hasAnyAuthority('qyuser:qyUser:view','qyuser:qyUser:add','qyuser:qyUser:edit')")
	@GetMapping("queryById")
	public ResponseEntity<QyUserDTO> queryById(String id) {
		return ResponseEntity.ok(qyUserService.findById(id));
	}
	
	@ApiLog("保存企业人员")
	@ApiOperation("保存企业人员")
	@PreAuthorize("hasAnyAuthority('qyuser:qyUser:add','qyuser:qyUser:edit')")
	@PostMapping("save")
	public ResponseEntity<String> save(@Valid @RequestBody QyUserDTO qyUserDTO) {
		// MyBatis-Plus saveOrUpdate inserts when the entity's id is empty or not found and updates
		// otherwise, so one endpoint serves both the add and the edit authority.
		qyUserService.saveOrUpdate(qyUserWrapper.toEntity(qyUserDTO));
		return ResponseEntity.ok("保存企业人员成功");
	}

	@ApiLog("删除企业人员")
	@ApiOperation("删除企业人员")
	@PreAuthorize("hasAuthority('qyuser:qyUser:del')")
	@DeleteMapping("delete")
	public ResponseEntity<String> delete(String ids) {
		// Ids arrive comma-separated, for example "a1,b2" becomes ["a1","b2"]; parts are not
		// trimmed, so "a1, b2" passes " b2" with a leading space, and a missing ids parameter
		// throws a NullPointerException here.
		String[] idArray = ids.split(",");
		qyUserService.removeByIds(Lists.newArrayList(idArray));
		return ResponseEntity.ok("删除企业人员成功");
	}

	@ApiLog("导出企业人员数据")
	@PreAuthorize("hasAnyAuthority('qyuser:qyUser:export')")
	@GetMapping("export")
	public void exportFile(QyUserDTO qyUserDTO, Page<QyUserDTO> page, ExcelOptions options, HttpServletResponse response) throws Exception {
		String fileName = options.getFilename();
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(qyUserDTO,QyUserDTO.class);
		// Mode "current" exports the page as bound; "selected" keeps that paging but limits rows
		// to the chosen ids on column a.id; any other mode, null included, sets size -1, which
		// MyBatis-Plus treats as no limit, so every matching row is exported.
		if (!"current".equals(options.getMode())) {
			if ("selected".equals(options.getMode())) {
				// 获取选中的数据进行导出
				queryWrapper.in("a.id",options.getSelectIds());
			} else {
				// 获取全部数据
				page.setSize(-1);
				page.setCurrent(0);
			}
		}
		List<QyUserDTO> result = qyUserService.findPage(page,queryWrapper).getRecords();
		// options.getExportFields() selects which columns are written, and the file is streamed
		// straight to the response instead of being returned.
		EasyExcelUtils.newInstance(qyUserService,qyUserWrapper).exportExcel(result,options.getSheetName(), QyUserDTO.class,fileName,options.getExportFields(),response);
	}

	@PreAuthorize("hasAnyAuthority('qyuser:qyUser:import')")
	@PostMapping("import")
	public ResponseEntity importFile( MultipartFile file) throws IOException {
		// The message string from importExcel is returned as the response body.
		String result = EasyExcelUtils.newInstance(qyUserService,qyUserWrapper).importExcel(file,QyUserDTO.class);
		return ResponseEntity.ok(result);
	}

	@PreAuthorize("hasAnyAuthority('qyuser:qyUser:import')")
	@GetMapping("import/template")
	public void importFileTemplate(HttpServletResponse response) throws IOException {
		String fileName = "企业人员数据导入模板.xlsx";
		List<QyUserDTO> list = Lists.newArrayList();
		// An empty list is exported, so the template file carries no data rows, and a null field
		// list is passed as the columns.
		EasyExcelUtils.newInstance(qyUserService,qyUserWrapper).exportExcel(list,"企业人员数据", QyUserDTO.class,fileName,null,response);
	}

}
