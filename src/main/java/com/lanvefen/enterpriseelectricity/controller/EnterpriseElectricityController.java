/*
 * Serves REST endpoints for enterprise electricity-fee records under one base path: paged listing,
 * lookup by id, save, bulk delete, Excel export, Excel import and import-template download. Every
 * handler carries a Spring Security authority check. Handlers build query conditions from
 * request-bound DTOs, convert through the wrapper where the service works on entities, and then
 * call the service. The three Excel handlers each build a fresh EasyExcelUtils instance from the
 * same service and wrapper.
 */
package com.lanvefen.enterpriseelectricity.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.excel.EasyExcelUtils;
import com.lanvefen.core.excel.ExcelOptions;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.enterpriseelectricity.domain.EnterpriseElectricity;
import com.lanvefen.enterpriseelectricity.service.EnterpriseElectricityService;
import com.lanvefen.enterpriseelectricity.service.dto.EnterpriseElectricityDTO;
import com.lanvefen.enterpriseelectricity.service.mapstruct.EnterpriseElectricityWrapper;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;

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
 * 企业电费Controller
 */
@Api(tags="企业电费")
@RestController
@RequestMapping("/enterpriseelectricity/enterpriseElectricity")
public class EnterpriseElectricityController {

    /**
     * Runs paging, lookup and persistence for electricity records. It is also handed to
     * EasyExcelUtils for import and export.
     */
    @Autowired
    private EnterpriseElectricityService enterpriseElectricityService;

    /**
     * Converts between DTO and entity at the web boundary and is passed to EasyExcelUtils
     * alongside the service.
     */
    @Autowired
    private EnterpriseElectricityWrapper enterpriseElectricityWrapper;

    @Autowired
    private EnterpriseInfoService enterpriseInfoService;

	/**
	 * 查询企业电费分页列表数据
	 * @param enterpriseElectricityDTO
	 * @param page
	 * @return
	 */
	@ApiLog("查询企业电费列表数据")
    @ApiOperation(value = "查询企业电费列表数据")
    @PreAuthorize("hasAuthority('enterpriseelectricity:enterpriseElectricity:list')")
    @GetMapping(value = {"list"})
    public ResponseEntity<IPage<EnterpriseElectricityDTO>> list(EnterpriseElectricityDTO enterpriseElectricityDTO, Page<EnterpriseElectricityDTO> page) throws Exception {
		// Both the filter DTO and the Page are bound from request parameters, not from a JSON
		// body.
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseElectricityDTO, EnterpriseElectricityDTO.class);
        // findPage already returns DTO records, so no wrapper conversion is applied here.
        IPage<EnterpriseElectricityDTO> result = enterpriseElectricityService.findPage(page ,queryWrapper);
        return ResponseEntity.ok(result);
    }

	/**
	 * 根据Id获取企业电费数据
	 * @param id
	 * @return
	 */
	@ApiLog("根据Id获取企业电费数据")
    @ApiOperation(value = "根据Id获取企业电费数据")
    @PreAuthorize("hasAnyAuthority('enterpriseelectricity:enterpriseElectricity:view','enterpriseelectricity:enterpriseElectricity:add','enterpriseelectricity:enterpriseElectricity:edit')")
    @GetMapping(value = "queryById")
    public ResponseEntity<EnterpriseElectricityDTO> queryById(String id){
        // The entity is looked up by primary key, then converted through the wrapper before it is
        // returned.
        return ResponseEntity.ok(enterpriseElectricityWrapper.toDTO(enterpriseElectricityService.getById(id)));
    }

	/**
	 * 保存企业电费
	 * @param enterpriseElectricityDTO
	 * @return
	 */
	@ApiLog("保存企业电费")
    @ApiOperation(value = "保存企业电费")
    @PreAuthorize("hasAnyAuthority('enterpriseelectricity:enterpriseElectricity:add','enterpriseelectricity:enterpriseElectricity:edit')")
    @PostMapping(value = "save")
    public ResponseEntity<String> save(@Valid @RequestBody EnterpriseElectricityDTO enterpriseElectricityDTO){
		// MyBatis-Plus saveOrUpdate inserts when the id is null or matches no row, and updates
		// otherwise. That is why one endpoint serves both the add and edit authorities.
		enterpriseElectricityService.saveOrUpdate(enterpriseElectricityWrapper.toEntity(enterpriseElectricityDTO));
    	return ResponseEntity.ok("保存企业电费成功");
    }

	/**
	 * 删除企业电费
	 * @param ids
	 * @return
	 */
	@ApiLog("删除企业电费")
    @ApiOperation(value = "删除企业电费")
    @PreAuthorize("hasAuthority('enterpriseelectricity:enterpriseElectricity:del')")
    @DeleteMapping(value = "delete")
    public ResponseEntity<String> delete(String ids){
    	// Ids arrive as one comma-separated string. "a,b" gives two ids; "a,b," still gives two,
    	// because String.split drops trailing empty strings; "a,,b" gives an empty middle id.
    	String [] idArray = ids.split(",");
		enterpriseElectricityService.removeByIds(Lists.newArrayList(idArray));
       	return ResponseEntity.ok("删除企业电费成功");
    }

	/**
	 * 导出企业电费数据
	 * @param enterpriseElectricityDTO
	 * @param page
	 * @param options
	 * @param response
	 * @throws Exception
	 */
	@ApiLog("导出企业电费数据")
	@PreAuthorize("hasAnyAuthority('enterpriseelectricity:enterpriseElectricity:export')")
    @GetMapping(value = "export")
	public void exportFile(EnterpriseElectricityDTO enterpriseElectricityDTO, Page<EnterpriseElectricity> page, ExcelOptions options, HttpServletResponse response) throws Exception{
		String fileName = options.getFilename();
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(enterpriseElectricityDTO, EnterpriseElectricityDTO.class);
		// Mode "current" keeps the requested page. "selected" adds an id IN filter but still stays
		// within the requested page. Any other mode, including a null one, exports everything.
		if (!"current".equals(options.getMode())){
			if ("selected".equals(options.getMode())){
				queryWrapper.in("id", options.getSelectIds());
			}else{
				//全部数据
				page.setSize(-1);
				// A negative size makes MyBatis-Plus run the query without a limit, so every
				// matching row is fetched.
				page.setCurrent(0);
			}
		}
		// The fetched records are entities, while the DTO class is passed as the sheet model along
		// with the optional export field list.
		List<EnterpriseElectricity> result = enterpriseElectricityService.page(page, queryWrapper).getRecords();
        EasyExcelUtils.newInstance(enterpriseElectricityService, enterpriseElectricityWrapper).exportExcel(result, options.getSheetName(), EnterpriseElectricityDTO.class, fileName, options.getExportFields(), response);
	}

	/**
	 * 导入企业电费数据
	 * @param file
	 * @return
	 * @throws IOException
	 */
	@PreAuthorize("hasAnyAuthority('enterpriseelectricity:enterpriseElectricity:import')")
	@PostMapping(value = "import")
	public ResponseEntity importFile(MultipartFile file) throws IOException {
		// The string that importExcel returns is sent back unchanged as the response body.
		String result = EasyExcelUtils.newInstance(enterpriseElectricityService, enterpriseElectricityWrapper).importExcel(file, EnterpriseElectricityDTO.class);
		return ResponseEntity.ok(result);
	}

	/**
	 * 下载导入企业电费数据模板
	 * @param response
	 * @throws IOException
	 */
	@PreAuthorize("hasAnyAuthority('enterpriseelectricity:enterpriseElectricity:import')")
    @GetMapping(value = "import/template")
	public void importFileTemplate(HttpServletResponse response) throws IOException{
		String fileName = "企业电费数据导入模板.xlsx";
		List<EnterpriseElectricityDTO> list = Lists.newArrayList();
		// The export path is reused with an empty record list and a null field selection to
		// produce the import template.
		EasyExcelUtils.newInstance(enterpriseElectricityService, enterpriseElectricityWrapper).exportExcel(list, "企业电费数据", EnterpriseElectricityDTO.class, fileName,null, response);
    }

}
