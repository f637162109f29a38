/*
 * Declares the database operations for BuildingManagement records: MyBatis-Plus BaseMapper
 * supplies the generic CRUD calls, and MyBatis implements each extra method at runtime by running
 * the mapped statement bound to that method. Results come back as the DTO, a page of DTOs, plain
 * strings or column-name maps, and BuildingManagementService forwards its calls here.
 */
package com.lanvefen.buildinginfo.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.buildinginfo.domain.BuildingManagement;
import com.lanvefen.buildinginfo.service.dto.BuildingManagementDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BuildingManagementMapper extends BaseMapper<BuildingManagement> {

    BuildingManagementDTO findById(String id);

    /**
     * The wrapper is bound under the name ew, the MyBatis-Plus convention that lets the mapped
     * statement append the wrapper's conditions, while the Page argument carries the page number
     * and size into the query.
     */
    IPage<BuildingManagementDTO> findList(Page<BuildingManagementDTO> page, @Param("ew") QueryWrapper wrapper);

    int insertBuildingManagement(BuildingManagement dto);

    HashMap<String,Object> getLYTaxRanking();

    List<Map<String,Object>> getTaxRanking();

    String getYearTaxRevenue();

    String getMonthTaxRevenue(String date);

    List<Map<String,Object>> getParkTotl();

    List<Map<String,Object>> getParkIndustryTotal(String searchid);

    List<Map<String,Object>> getParkIndustry(String searchid);

    List<Map<String,Object>> getParkIndustry2(String searchid);

    Map<String,Object> getQyfx(String qyid, String year);
    Map<String,Object> getQyfx2(String qyid, String year);
    Map<String,Object> getQyfx3(String qyid, String year);

    List<Map<String,Object>> getNewEnterprise(String searchid);

    String getCountQY(String searchid);

    String getCountMJ(String searchid);

    Map<String,Object> getCountAllMJ(String searchid);


    String getCountLYMJ(String searchid);

    List<Map<String,Object>> getQymj(String searchid);

    String getPerNum(String qyid);

    HashMap<String,Object> getSaleStatistics(String qyid,String time,String time2);

    String findQyidByOfficeid(String officeId);
}
