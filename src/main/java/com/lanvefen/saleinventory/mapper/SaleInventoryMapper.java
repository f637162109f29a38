/*
 * Declares the MyBatis-Plus mapper for the ly_sale_inventory table. It provides the inherited
 * BaseMapper CRUD plus custom queries that return DTOs, lists of row maps, or SaleDTO aggregates.
 * Year and month bounds arrive as strings built by SaleInventoryService, such as "2024" or
 * "2024-03".
 */
package com.lanvefen.saleinventory.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.dp.SaleDTO;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 销售存货登记Mapper
 */
public interface SaleInventoryMapper extends BaseMapper<SaleInventory> {

    SaleInventoryDTO findById(String id);

    /**
     * The wrapper is bound under the name "ew", which MyBatis-Plus uses to splice the wrapper's
     * conditions into the statement. The pagination plugin fills the result from the Page passed
     * first.
     */
    IPage<SaleInventoryDTO> findList(Page<SaleInventoryDTO> page, @Param("ew") QueryWrapper queryWrapper);


    HashMap<String, Object> getSaleStatistics(String qyid, String lastYear, String currentYear);




    List<HashMap<String, Object>> getSaleStatisticsForYear(String lastYear, String currentYear, String lb);


    List<HashMap<String, Object>> getSaleStatisticsForYearLyid(String lastYear, String currentYear, String lyid, String lb);


    List<HashMap<String, Object>> getSaleStatisticsForYearQy(String qyid, String lastYear, String currentYear, String lb);


    /**
     * The service passes these in order: id, the month a year back, the current month, and the
     * previous month, all as yyyy-MM strings.
     */
    SaleDTO getSaleStatisticsForHbyqid(String yqid, String lastYear, String currentYear, String lastMonth);


    SaleDTO getSaleStatisticsForHbLyid(String lyid, String lastYear, String currentYear, String lastMonth);


    SaleDTO getSaleStatisticsForHbQy(String qyid, String lastYear, String currentYear, String lastMonth);

    HashMap<String,Object> getNewSEMounth();


    SaleDTO  getSaleStatisticsForHbyqid2(String yqid, String smonth, String emonth, String lastsmonth, String lastemonth);


    SaleDTO   getSaleStatisticsForHbLyid2(String lyid, String smonth, String emonth, String lastsmonth, String lastemonth);


    SaleDTO   getSaleStatisticsForHbQy2(String qyid, String smonth, String emonth, String lastsmonth, String lastemonth);


    List<HashMap<String,Object>>   getNowYearSaleByLyid(String lyid, String smonth, String emonth);


    List<HashMap<String,Object>>  getNowYearSaleByYqid(String yqid, String smonth, String emonth);

    List<HashMap<String,Object>>  ce1();
}
