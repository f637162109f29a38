package com.lanvefen.mapVisualization.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.mapVisualization.domain.MapVisualization;
import com.lanvefen.mapVisualization.service.dto.MapVisualizationDTO;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.ibatis.annotations.Param;

/**
 * mapVisualization查询
 */
public interface MapVisualizationMapper extends BaseMapper<MapVisualization> {
    /*楼宇列表*/
    public ArrayList<HashMap<String, Object>> getBuildingList();

    /*企业列表*/
    public  ArrayList<HashMap<String, Object>> getCompanyList(HashMap<String, Object> condition_map);
    /*获取企业数量*/
    public Integer getCompanyNum(@Param("buildingId") String buildingId);

    /**
     * 根据businessKey查询自定义实体数据
     */
    public MapVisualizationDTO findById(String businessKey);
    /**
     * 查询列表数据
     */
    public IPage<MapVisualizationDTO> findList(Page<MapVisualizationDTO> page, @Param("ew")QueryWrapper queryWrapper);
}
