/*
 * Serves REST endpoints under /map/mapVisualization for the map view. It passes building and
 * company lookups to MapVisualizationService and returns their raw map results. It also serves a
 * permission-guarded paged list of sale and inventory records, filtered by the fields of the
 * incoming DTO. Each handler is a single pass-through to the service, and none of them keeps state
 * between calls.
 */
package com.lanvefen.mapVisualization.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.core.query.QueryWrapperGenerator;
import com.lanvefen.mapVisualization.service.MapVisualizationService;
import com.lanvefen.mapVisualization.service.dto.MapVisualizationDTO;
import com.lanvefen.mapVisualization.service.mapstruct.MapVisualizationWrapper;
import com.lanvefen.sys.service.dto.UserDTO;
import com.lanvefen.sys.utils.UserUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "地图可视化")
@RestController
@RequestMapping("/map/mapVisualization")
public class MapVisualizationController {
	@Autowired
	private MapVisualizationService mapVisualizationService;
	@Autowired
	private MapVisualizationWrapper mapVisualizationWrapper;

	@GetMapping(value = "getBuildingList")
    public ArrayList<HashMap<String,Object>> getBuildingList() throws Exception {
		// Reads the current user and prints it to standard output. The user is not used when
		// fetching the buildings.
		UserDTO ud = UserUtils.getCurrentUserDTO();
		System.out.println(ud);
		return mapVisualizationService.getBuildingList();

	}

	/**
	 * Both parameters are required request parameters, so a request missing either one is rejected
	 * by Spring before this method runs. They are handed to the service as a map keyed by their
	 * own names.
	 */
	@GetMapping(value = "getCompanyList")
	public List<Map<String, Object>> getCompanyList(@RequestParam(value = "buildingId") String buildingId,
			@RequestParam(value = "companyName") String companyName) throws Exception {
		HashMap<String, Object> map = new HashMap<>();
		map.put("buildingId",buildingId);
		map.put("companyName",companyName);
		return mapVisualizationService.getCompanyList(map);

	}

	@GetMapping(value = "getCompanyNum")
	public Integer getCompanyNum(String buildingId) throws Exception {
		return mapVisualizationService.getCompanyNum(buildingId);
	}

	/**
	 * Access needs the saleinventory list authority. Spring binds both the filter DTO and the
	 * Page, including its size and current, from the query parameters.
	 */
	@ApiLog(value = "查询企业销售及入库列表数据")
	@ApiOperation(value = "查询企业销售及入库列表数据")
    @PreAuthorize("hasAuthority('saleinventory:saleInventory:list')")
    @GetMapping(value="list")
	public ResponseEntity<IPage<MapVisualizationDTO>> list(MapVisualizationDTO mapVisualizationDTO, Page<MapVisualizationDTO> page) throws Exception {
		// Turns the bound DTO's field values into query conditions.
		QueryWrapper queryWrapper = QueryWrapperGenerator.buildQueryCondition(mapVisualizationDTO, MapVisualizationDTO.class);
		IPage<MapVisualizationDTO> result = mapVisualizationService.findPage(page, queryWrapper);
		return ResponseEntity.ok(result);

	}

}
