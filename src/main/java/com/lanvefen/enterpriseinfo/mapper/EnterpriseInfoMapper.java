/*
 * Declares the enterprise queries that EnterpriseInfoService uses. BaseMapper supplies
 * single-table CRUD for EnterpriseInfo, and MyBatis binds each extra method to the mapped
 * statement of the same name. Lookups return DTOs or single ids. The statistics and detail-tab
 * queries return each row as a HashMap keyed by column name, so callers read fields by string key.
 */
package com.lanvefen.enterpriseinfo.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * <p>
 */
public interface EnterpriseInfoMapper extends BaseMapper<EnterpriseInfo> {

    List<EnterpriseInfoDTO> findListFromLy(String Lyid);


    List<EnterpriseInfoDTO>  findList();          //查询所有企业

    /**
     * Page carries the current page and size. The wrapper is registered under the MyBatis-Plus
     * wrapper parameter name so the statement can read its conditions. The service adds del_flag =
     * 0 to the wrapper before calling.
     */
    IPage<EnterpriseInfoDTO> findList2(Page<EnterpriseInfoDTO> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper, String xw);

    String findQyidByOfficeid(String officeid);//根据officeid查询企业

    String findLyidByOfficeid(String officeid);//根据officeid查询楼宇

    String getOfficeBuildTypeforuserid(String id);//根据userid查楼宇类型

    /**
     * Returns one row as a map, or null when no row matches the user; MyBatis throws if more than
     * one row matches.
     */
    HashMap<String, Object> getQyinfoforuserid(String id);//根据userid查企业信息
    HashMap<String, Object> getLyinfoforuserid(String id);//根据userid查楼宇信息

    EnterpriseInfoDTO  findByName(String oldName);       //   根据企业名找企业

    int insertEnterpriseInfo(EnterpriseInfo Qy);      //   添加企业

    List<HashMap<String, Object>> getSaleStatisticsForPark(); //园区出售量统计

    List<HashMap<String, Object>> getSaleStatisticsForOnePark(String parkid); //单个园区出售量统计

    List<HashMap<String, Object>> getStatisticsForPark(); //园区企业统计

    List<HashMap<String, Object>> getStatisticsForBuild(String parkid,String buildingid); //楼宇企业统计

    List<HashMap<String, Object>> getStatisticsForBuild2(String parkid,String buildingid,String smonth,String emonth); //楼宇企业统计
    List<HashMap<String, Object>> EnterpriseDetailTab(String parkid, String buildid,String name,String industry); //企业详情tab
    List<HashMap<String, Object>> getSaleStatisticsForBuilding();          //楼宇出售量统计

    List<HashMap<String, Object>> getSaleStatisticsForOneBuilding(String buildid);          //单个楼宇出售量统计
}
