/*
 * Exposes the BuildingManagementMapper queries as a Spring service, where most methods hand their
 * arguments straight to baseMapper, the mapper instance ServiceImpl holds, and return its result
 * unchanged. Only two methods add a step of their own: findPage adds a soft-delete filter to the
 * caller's conditions, and getSaleStatistics works out the current and previous month before it
 * queries. Class-level @Transactional wraps each public method in a Spring transaction, so the
 * insert commits when the method returns normally and rolls back on a runtime exception.
 */
package com.lanvefen.buildinginfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.buildinginfo.domain.BuildingManagement;
import com.lanvefen.buildinginfo.mapper.BuildingManagementMapper;
import com.lanvefen.buildinginfo.service.dto.BuildingManagementDTO;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BuildingManagementService extends ServiceImpl<BuildingManagementMapper, BuildingManagement> {
    public BuildingManagementDTO findById(String id) {
        return  this.baseMapper.findById(id);
    }

    public IPage<BuildingManagementDTO> findPage(Page<BuildingManagementDTO> page, QueryWrapper wrapper) {
        // The condition is added to the caller's wrapper object itself, so a wrapper reused
        // afterwards still carries it, and the a. prefix must resolve to a table aliased a in the
        // findList query.
        wrapper.eq("a.del_flag",0);
        return baseMapper.findList(page, wrapper);
    }


    /**
     * Runs the custom insert statement instead of ServiceImpl's save and returns the affected-row
     * count that MyBatis reports for it.
     */
    public int insertBuildingManagement(BuildingManagement dto){
        return  this.baseMapper.insertBuildingManagement(dto);
    }

    public HashMap<String,Object> getLYTaxRanking(){
        return this.baseMapper.getLYTaxRanking();
    }

    public List<Map<String,Object>> getTaxRanking(){
        return this.baseMapper.getTaxRanking();
    }

    public String getYearTaxRevenue(){

        return this.baseMapper.getYearTaxRevenue();
    }

    public String getMonthTaxRevenue(String s) {
        return this.baseMapper.getMonthTaxRevenue(s);
    }

    public List<Map<String,Object>> getParkTotl() {
        return this.baseMapper.getParkTotl();
    }



    public List<Map<String,Object>> getParkIndustryTotal(String searchid) {
        return this.baseMapper.getParkIndustryTotal(searchid);
    }

    public List<Map<String,Object>> getParkIndustry(String searchid) {
        return this.baseMapper.getParkIndustry(searchid);
    }

    public List<Map<String,Object>> getParkIndustry2(String searchid) {
        return this.baseMapper.getParkIndustry2(searchid);
    }

    public Map<String,Object> getQyfx(String qyid,String year){
        return this.baseMapper.getQyfx(qyid,year);
    }

    public Map<String,Object> getQyfx2(String qyid,String year){
        return this.baseMapper.getQyfx2(qyid,year);
    }

    public Map<String,Object> getQyfx3(String qyid,String year){
        return this.baseMapper.getQyfx3(qyid,year);
    }

    public List<Map<String,Object>> getNewEnterprise(String searchid) {
        return this.baseMapper.getNewEnterprise(searchid);
    }


    public String getCountQY(String search) {
        return this.baseMapper.getCountQY(search);
    }

    public String getCountMJ(String lyid) {
        return this.baseMapper.getCountMJ(lyid);
    }

    public Map<String,Object> getCountAllMJ(String lyid) {
        return this.baseMapper.getCountAllMJ(lyid);
    }

    public String getCountLYMJ(String search) {
        return this.baseMapper.getCountLYMJ(search);
    }


    public List<Map<String,Object>> getQymj(String searchid){
        return this.baseMapper.getQymj(searchid);
    }

    public String getPerNum(String qyid) {
        return this.baseMapper.getPerNum(qyid);
    }

    /**
     * Queries the sales statistics for qyid over a window that runs from the previous month to the
     * current one, with both months given as yyyy-MM strings.
     */
    public HashMap<String,Object> getSaleStatistics(String qyid) {


        // LocalDate.now() reads the JVM's default time zone, so the month boundary follows the
        // server's clock and not the caller's.
        LocalDate localDate = LocalDate.now();

        // 定义日期格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        // 将日期格式化为指定格式的字符串
        String currentMonth = localDate.format(formatter);

        // 获取上个月的年月
        YearMonth lastMonth = YearMonth.from(localDate).minusMonths(1);

        // 格式化上个月的年月
        String nearMonth = lastMonth.format(formatter);


        // The previous month is passed as time and the current month as time2, and in January
        // minusMonths rolls the year back, so the pair becomes December of last year and January
        // of this year.
        return this.baseMapper.getSaleStatistics(qyid,nearMonth,currentMonth);
    }

    public String findQyidByOfficeid(String officeId) {
        return this.baseMapper.findQyidByOfficeid(officeId);
    }

}
