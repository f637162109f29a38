/*
 * Serves read-only dashboard statistics for enterprises, parks and buildings as GET endpoints
 * under /dp/dp, mostly by handing request parameters to the injected services and wrapping their
 * results in a 200 response. A few handlers do real work in the controller.
 * EnterpriseInfoStatistics merges an enterprise's profile with its sales figures.
 * getSaleStatisticsForYear buckets raw rows into a twelve-month last-year/this-year series, the
 * two Hb endpoints turn SaleDTO totals into percentage changes, and getStatisticsForBuild derives
 * vacant area per building. Several handlers first fetch a reporting window from getNewSEMounth
 * and shift it back one year. The handlers share no mutable state beyond the injected service
 * beans.
 */
package com.lanvefen.dp;

import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.buildinginfo.service.BuildingManagementService;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;
import com.lanvefen.enterpriseinfo.service.mapstruct.EnterpriseInfoWrapper;
import com.lanvefen.enterpriseproperty.service.EnterprisePropertyService;
import com.lanvefen.qyuser.service.QyUserService;
import com.lanvefen.saleinventory.service.SaleInventoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.Period;
import java.time.Year;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Api tag only groups these endpoints in the generated Swagger documentation. Unannotated
 * String handler parameters are bound by Spring as optional request parameters, so an absent one
 * arrives as null, which is why each handler tests for both null and empty string.
 */
@Api(tags = "企业电费")
@RestController
@RequestMapping("/dp/dp")
public class DpController {

    @Autowired
    private EnterpriseInfoService enterpriseInfoService;

    @Autowired
    private EnterprisePropertyService enterprisePropertyService;

    /**
     * Converts the entity returned by enterpriseInfoService.getById into the EnterpriseInfoDTO
     * whose getters feed the profile response.
     */
    @Autowired
    private EnterpriseInfoWrapper enterpriseInfoWrapper;

    @Autowired
    private QyUserService qyUserService;

    /**
     * Source of every sale and income figure in this controller and of the current reporting
     * window returned by getNewSEMounth.
     */
    @Autowired
    private SaleInventoryService saleInventoryService;

    /**
     * Used only by getStatisticsForBuild, one getCountLYMJ call per building row, to fetch the
     * area already occupied.
     */
    @Autowired
    private BuildingManagementService buildingManagementService;


    @ApiLog("企业信息统计")
    @ApiOperation("企业信息统计")
    @GetMapping(value = {"EnterpriseInfoStatistics"})
    public ResponseEntity<HashMap<String, Object>> EnterpriseInfoStatistics(String qyid) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        EnterpriseInfoDTO enterpriseInfoDTO = enterpriseInfoWrapper.toDTO(enterpriseInfoService.getById(qyid));
        map.put("name",enterpriseInfoDTO.getName());
        map.put("fzr",enterpriseInfoDTO.getLxr());
        map.put("phone",enterpriseInfoDTO.getPhone());
        map.put("industry",enterpriseInfoDTO.getIndustry());
        map.put("entry_time",enterpriseInfoDTO.getEntryTime());
        map.put("office_area",enterpriseInfoDTO.getOfficeArea());
        map.put("annual_rent",enterpriseInfoDTO.getAnnualRent());
        map.put("total_num",enterpriseInfoDTO.getTotalNumber());
        //单位性质
        map.put("xfqcs",enterpriseInfoDTO.getDes10());
        //是否规上
        map.put("xfqcsfgq",enterpriseInfoDTO.getDes11());

        // When the service returns a map, all four keys read below must be present and non-null,
        // because toString is called on each value directly.
        HashMap<String, Object> map2 = saleInventoryService.getSaleStatistics(qyid);
        if(map2 != null){
            map.put("lastYearSale",map2.get("lastYearSale").toString());
            map.put("lastYearIncome",map2.get("lastYearIncome").toString());
            map.put("nowYearSale",map2.get("nowYearSale").toString());
            map.put("nowYearIncome",map2.get("nowYearIncome").toString());
        }else {
            map.put("lastYearSale","");
            map.put("lastYearIncome","");
            map.put("nowYearSale","");
            map.put("nowYearIncome","");
        }

        return ResponseEntity.ok(map);
    }


    @ApiLog("按园区 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @ApiOperation("按园区 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @GetMapping(value = {"getSaleStatisticsForPark"})
    public ResponseEntity<List<HashMap<String, Object>>> getSaleStatisticsForPark() throws Exception {
        // Park-wide statistics come straight from the service with no parameters and no
        // post-processing.
        return ResponseEntity.ok(enterpriseInfoService.getSaleStatisticsForPark());
    }


    @ApiLog("按楼宇 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @ApiOperation("按楼宇 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @GetMapping(value = {"getSaleStatisticsForBuilding"})
    public ResponseEntity<List<HashMap<String, Object>>> getSaleStatisticsForBuilding() throws Exception {
        // Same pass-through as the park version, grouped by building instead.
        return ResponseEntity.ok(enterpriseInfoService.getSaleStatisticsForBuilding());
    }


    @ApiLog("查某个园区 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @ApiOperation("查某个园区 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @GetMapping(value = {"getSaleStatisticsForOnePark"})
    public ResponseEntity<List<HashMap<String, Object>>> getSaleStatisticsForOnePark(String parkid) throws Exception {
        // Passes parkid unchecked, so a missing parameter reaches the service as null.
        return ResponseEntity.ok(enterpriseInfoService.getSaleStatisticsForOnePark(parkid));
    }

    @ApiLog("查某个楼宇 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @ApiOperation("查某个楼宇 对辖区内的人员从性别、学历、党员、工龄等纬度进行统计分析")
    @GetMapping(value = {"getSaleStatisticsForOneBuilding"})
    public ResponseEntity<List<HashMap<String, Object>>> getSaleStatisticsForOneBuilding(String buildingid) throws Exception {
        // Passes buildingid unchecked, so a missing parameter reaches the service as null.
        return ResponseEntity.ok(enterpriseInfoService.getSaleStatisticsForOneBuilding(buildingid));
    }


    @ApiLog("去年每月入库税收趋势和本年度每月企业的入库税收趋势图")
    @ApiOperation("去年每月入库税收趋势和本年度每月企业的入库税收趋势图")
    @GetMapping(value = {"getSaleStatisticsForYear"})
    public ResponseEntity<List<HashMap<String, Object>>> getSaleStatisticsForYear(String lyid,String qyid,String lb) throws Exception {
        List<HashMap<String, Object>> res = new ArrayList<>();
        List<HashMap<String, Object>> result = new ArrayList<>();
        if (lyid != null && !lyid.equals("")){
            res = saleInventoryService.getSaleStatisticsForYearLyid(lyid,lb);
        }
        // Runs after the lyid branch, so when both ids are non-blank the enterprise query
        // overwrites the building result.
        if (qyid != null && !qyid.equals("")){
            res = saleInventoryService.getSaleStatisticsForYearQy(qyid,lb);
        }
        // Only when both ids are blank is the unfiltered query used. res starts as an empty list,
        // so every path leaves it non-null unless a service returns null.
        if ((lyid == null || lyid.equals("")) && (qyid == null || qyid.equals(""))){
            res = saleInventoryService.getSaleStatisticsForYear(lb);
        }
        HashMap<String, Object> y1 = new HashMap<>();
        HashMap<String, Object> y2 = new HashMap<>();
        HashMap<String, Object> y3 = new HashMap<>();
        HashMap<String, Object> y4 = new HashMap<>();
        HashMap<String, Object> y5 = new HashMap<>();
        HashMap<String, Object> y6 = new HashMap<>();
        HashMap<String, Object> y7 = new HashMap<>();
        HashMap<String, Object> y8 = new HashMap<>();
        HashMap<String, Object> y9 = new HashMap<>();
        HashMap<String, Object> y10 = new HashMap<>();
        HashMap<String, Object> y11 = new HashMap<>();
        HashMap<String, Object> y12 = new HashMap<>();
        y1.put("mounth","1月");
        y2.put("mounth","2月");
        y3.put("mounth","3月");
        y4.put("mounth","4月");
        y5.put("mounth","5月");
        y6.put("mounth","6月");
        y7.put("mounth","7月");
        y8.put("mounth","8月");
        y9.put("mounth","9月");
        y10.put("mounth","10月");
        y11.put("mounth","11月");
        y12.put("mounth","12月");
        // The qn totals are last year's months and the jn totals are this year's. Starting at 0
        // means a month with no matching rows is reported as 0.0 rather than omitted.
        double qnamount1 = 0;
        double qnamount2 = 0;
        double qnamount3 = 0;
        double qnamount4 = 0;
        double qnamount5 = 0;
        double qnamount6 = 0;
        double qnamount7 = 0;
        double qnamount8 = 0;
        double qnamount9 = 0;
        double qnamount10 = 0;
        double qnamount11 = 0;
        double qnamount12 = 0;

        double jnamount1 = 0;
        double jnamount2 = 0;
        double jnamount3 = 0;
        double jnamount4 = 0;
        double jnamount5 = 0;
        double jnamount6 = 0;
        double jnamount7 = 0;
        double jnamount8 = 0;
        double jnamount9 = 0;
        double jnamount10 = 0;
        double jnamount11 = 0;
        double jnamount12 = 0;

        // The two years come from the server clock in its default time zone, so the window moves
        // at the new year regardless of what the data hold.
        int currentYear = Year.now().getValue();
        int lastYear = currentYear-1;
        // Each row's des1 must be a non-null "year-MM" string. It is compared against the 24
        // expected month strings and rows matching none are skipped. Several rows for the same
        // month are summed. For example, two last-year rows for month 03 with amounts "12.5" and
        // "7.5" give qnamount3 = 20.0. A non-numeric amount makes Double.parseDouble throw
        // NumberFormatException and fails the request.
        for (int i = 0; i < res.size(); i++) {
            if(res.get(i).get("des1").equals(lastYear + "-01")){
                qnamount1 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-02")){
                qnamount2 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-03")){
                qnamount3 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-04")){
                qnamount4 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-05")){
                qnamount5 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-06")){
                qnamount6 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-07")){
                qnamount7 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-08")){
                qnamount8 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-09")){
                qnamount9 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-10")){
                qnamount10 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-11")){
                qnamount11 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(lastYear + "-12")){
                qnamount12 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-01")){
                jnamount1 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-02")){
                jnamount2 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-03")){
                jnamount3 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-04")){
                jnamount4 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-05")){
                jnamount5 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-06")){
                jnamount6 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-07")){
                jnamount7 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-08")){
                jnamount8 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-09")){
                jnamount9 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-10")){
                jnamount10 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-11")){
                jnamount11 += Double.parseDouble(res.get(i).get("amount").toString());
            }else if(res.get(i).get("des1").equals(currentYear + "-12")){
                jnamount12 += Double.parseDouble(res.get(i).get("amount").toString());
            }
        }


        // Each month map ends up with exactly three keys: the label and the two yearly totals.
        y1.put("qnamount",qnamount1);
        y1.put("jnamount",jnamount1);

        y2.put("qnamount",qnamount2);
        y2.put("jnamount",jnamount2);

        y3.put("qnamount",qnamount3);
        y3.put("jnamount",jnamount3);

        y4.put("qnamount",qnamount4);
        y4.put("jnamount",jnamount4);

        y5.put("qnamount",qnamount5);
        y5.put("jnamount",jnamount5);

        y6.put("qnamount",qnamount6);
        y6.put("jnamount",jnamount6);

        y7.put("qnamount",qnamount7);
        y7.put("jnamount",jnamount7);

        y8.put("qnamount",qnamount8);
        y8.put("jnamount",jnamount8);

        y9.put("qnamount",qnamount9);
        y9.put("jnamount",jnamount9);

        y10.put("qnamount",qnamount10);
        y10.put("jnamount",jnamount10);

        y11.put("qnamount",qnamount11);
        y11.put("jnamount",jnamount11);

        y12.put("qnamount",qnamount12);
        y12.put("jnamount",jnamount12);
        // Months are added in calendar order, so list index i is month i+1, and all twelve entries
        // appear even when res is empty.
        result.add(y1);
        result.add(y2);
        result.add(y3);
        result.add(y4);
        result.add(y5);
        result.add(y6);
        result.add(y7);
        result.add(y8);
        result.add(y9);
        result.add(y10);
        result.add(y11);
        result.add(y12);

        return ResponseEntity.ok(result);
    }

    @ApiLog("去年每月入库税收趋势和本年度每月企业的入库税收趋势图")
    @ApiOperation("去年每月入库税收趋势和本年度每月企业的入库税收趋势图")
    @GetMapping(value = {"getSaleStatisticsForHb"})
    public ResponseEntity<SaleDTO> getSaleStatisticsForHb(String yqid,String lyid,String qyid) throws Exception {
        SaleDTO res = new SaleDTO();
        if (yqid != null && !yqid.equals("")){
            res = saleInventoryService.getSaleStatisticsForHbyqid(yqid);
        }
        if (lyid != null && !lyid.equals("")){
            res = saleInventoryService.getSaleStatisticsForHbLyid(lyid);
        }
        if (qyid != null && !qyid.equals("")){
            res = saleInventoryService.getSaleStatisticsForHbQy(qyid);
        }
        // A null from the service skips every calculation and is replaced with an empty SaleDTO,
        // so the response body is never null.
        if (res != null){
            // 百分比变化，基数为0时显示0%
            if (Double.parseDouble(res.nowYearLastIncome)==0){
                res.setIncomeTb("0%");
            }else {
                // Tb compares this year's income with the nowYearLastIncome base. For example, 150
                // against a base of 100 gives (150−100)/100×100 = 50.0 and the string "50.0%". The
                // double is concatenated unrounded, so a third gives "33.33333333333333%".
                double percent = (Double.parseDouble(res.nowYearIncome)-Double.parseDouble(res.nowYearLastIncome))/Double.parseDouble(res.nowYearLastIncome)*100;
                res.setIncomeTb(percent+"%");
            }
           if (Double.parseDouble(res.nowYearLastSale) == 0){
               res.setSaleTb("0%");
           }else {
               // Same formula for sales, with nowYearLastSale as the base.
               double percent = (Double.parseDouble(res.nowYearSale)-Double.parseDouble(res.nowYearLastSale))/Double.parseDouble(res.nowYearLastSale)*100;
               res.setSaleTb(percent+"%");
           }
            // Hb uses lastYearIncome as the base instead, with the same guard that reports "0%"
            // when the base is zero.
            if (Double.parseDouble(res.lastYearIncome) == 0){
                res.setIncomeHb("0%");
            }else {
                double percent = (Double.parseDouble(res.nowYearIncome)-Double.parseDouble(res.lastYearIncome))/Double.parseDouble(res.lastYearIncome)*100;
                res.setIncomeHb(percent+"%");
            }
            if (Double.parseDouble(res.lastYearSale) == 0){
                res.setSaleHb("0%");
            }else {
                // Sales Hb again falls back to "0%" on a zero lastYearSale base, avoiding division
                // by zero.
                double percent = (Double.parseDouble(res.nowYearSale)-Double.parseDouble(res.lastYearSale))/Double.parseDouble(res.lastYearSale)*100;
                res.setSaleHb(percent+"%");
            }
        }else {
            res = new SaleDTO();
        }
        return ResponseEntity.ok(res);
    }

    @ApiLog("去年每月入库税收趋势和本年度每月企业的入库税收趋势图第二版")
    @ApiOperation("去年每月入库税收趋势和本年度每月企业的入库税收趋势图第二版")
    @GetMapping(value = {"getSaleStatisticsForHb2"})
    public ResponseEntity<SaleDTO> getSaleStatisticsForHb2(String yqid, String lyid, String qyid) throws Exception {
        // The returned map must be non-null. Its des1 and des2 entries are the window's start and
        // end months in "yyyy-MM" form.
        HashMap<String, Object> stMonth = saleInventoryService.getNewSEMounth();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        String smonth = "";
        String lastsmonth = "";
        String emonth = "";
        String lastemonth= "";
        // "#.00" always prints two decimals and no forced leading zero, so 50 formats as "50.00"
        // and 0.5 as ".50".
        DecimalFormat df2 = new DecimalFormat("#.00");
        // A missing des1 leaves both the start month and its year-earlier value as empty strings,
        // and those empty strings are what the services receive.
        if (stMonth.get("des1") != null){
            smonth = stMonth.get("des1").toString();
            // A value not in yyyy-MM form makes YearMonth.parse throw DateTimeParseException and
            // fails the request.
            YearMonth date = YearMonth.parse(smonth, formatter);
            // Subtracting one year keeps the month, so a start month of Y-03 gives a comparison
            // start of (Y−1)-03.
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastsmonth = lastYearSameMonth.format(formatter);
        }
        if (stMonth.get("des2") != null){
            emonth = stMonth.get("des2").toString();
            YearMonth date = YearMonth.parse(emonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastemonth = lastYearSameMonth.format(formatter);
        }
        SaleDTO res = new SaleDTO();
        if (yqid != null && !yqid.equals("")){
            res = saleInventoryService.getSaleStatisticsForHbyqid2(yqid,smonth,emonth,lastsmonth,lastemonth);
        }
        if (lyid != null && !lyid.equals("")){
            res = saleInventoryService.getSaleStatisticsForHbLyid2(lyid,smonth,emonth,lastsmonth,lastemonth);
        }
        if (qyid != null && !qyid.equals("")){
            res = saleInventoryService.getSaleStatisticsForHbQy2(qyid,smonth,emonth,lastsmonth,lastemonth);
        }
        // The window strings are copied onto the DTO so the client can label which months the
        // figures cover.
        if (res != null){
            res.setSmonth(smonth);
            res.setEmonth(emonth);
            res.setLastsmonth(lastsmonth);
            res.setLastemonth(lastemonth);
            if (Double.parseDouble(res.lastYearIncome) == 0){
                res.setIncomeHb("0%");
            }else {
                double percent = (Double.parseDouble(res.nowYearIncome)-Double.parseDouble(res.lastYearIncome))/Double.parseDouble(res.lastYearIncome)*100;
                // Same Hb formula as the first version, but formatted through df2, so 1/3 becomes
                // "33.33%".
                res.setIncomeHb(df2.format(percent)+"%");
            }
            if (Double.parseDouble(res.lastYearSale) == 0){
                res.setSaleHb("0%");
            }else {
                double percent = (Double.parseDouble(res.nowYearSale)-Double.parseDouble(res.lastYearSale))/Double.parseDouble(res.lastYearSale)*100;
                res.setSaleHb(df2.format(percent)+"%");
            }
        }else {
            res = new SaleDTO();
        }
        return ResponseEntity.ok(res);
    }


    @ApiLog("本年度各园区收入税收分析")
    @ApiOperation("本年度各园区收入税收分析")
    @GetMapping(value = {"getSaleStatisticsForYear2"})
    public ResponseEntity<List<HashMap<String, Object>>> getSaleStatisticsForYear2(String yqid,String lyid) throws Exception {
        HashMap<String, Object> stMonth = saleInventoryService.getNewSEMounth();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        String smonth = "";
        String lastsmonth = "";
        String emonth = "";
        String lastemonth= "";
        if (stMonth.get("des1") != null){
            smonth = stMonth.get("des1").toString();
            YearMonth date = YearMonth.parse(smonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastsmonth = lastYearSameMonth.format(formatter);
        }
        if (stMonth.get("des2") != null){
            emonth = stMonth.get("des2").toString();
            YearMonth date = YearMonth.parse(emonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastemonth = lastYearSameMonth.format(formatter);
        }
        List<HashMap<String,Object>> res  = new ArrayList<>();
        if (yqid != null && !yqid.equals("")){
            res = saleInventoryService.getNowYearSaleByYqid(yqid,smonth,emonth);
        }
        // Checked after yqid, so lyid takes precedence. With both blank the empty list is
        // returned.
        if (lyid != null && !lyid.equals("")){
            res = saleInventoryService.getNowYearSaleByLyid(lyid,smonth,emonth);
        }
        return ResponseEntity.ok(res);
    }


    @ApiLog("对街道辖区内按园区为单位，实现楼宇的数据统计")
    @ApiOperation("对街道辖区内按园区为单位，实现楼宇的数据统计")
    @GetMapping(value = {"getStatisticsForPark"})
    public ResponseEntity<List<HashMap<String, Object>>> getStatisticsForPark() throws Exception {
        // Pass-through of park-level building statistics with no parameters.
        return ResponseEntity.ok(enterpriseInfoService.getStatisticsForPark());
    }


    @ApiLog("对街道辖区内按楼宇为单位，实现楼宇的数据统计")
    @ApiOperation("对街道辖区内按楼宇为单位，实现楼宇的数据统计")
    @GetMapping(value = {"getStatisticsForBuild"})
    public ResponseEntity<List<HashMap<String, Object>>> getStatisticsForBuild(String yqid,String lyid) throws Exception {
        HashMap<String, Object> stMonth = saleInventoryService.getNewSEMounth();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        String smonth = "";
        String lastsmonth = "";
        String emonth = "";
        String lastemonth= "";
        if (stMonth.get("des1") != null){
            smonth = stMonth.get("des1").toString();
            YearMonth date = YearMonth.parse(smonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastsmonth = lastYearSameMonth.format(formatter);
        }
        if (stMonth.get("des2") != null){
            emonth = stMonth.get("des2").toString();
            YearMonth date = YearMonth.parse(emonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastemonth = lastYearSameMonth.format(formatter);
        }

        // Each returned row must carry non-null "id" and "building_area" values, because both are
        // read with toString inside the loop.
        List<HashMap<String, Object>> list = enterpriseInfoService.getStatisticsForBuild2(yqid,lyid,smonth,emonth);

        for (int i = 0; i < list.size(); i++) {
            // The occupied area comes back as a string and must parse as a decimal number,
            // otherwise the BigDecimal constructor throws NumberFormatException.
            String LYMJCount = buildingManagementService.getCountLYMJ(list.get(i).get("id").toString());
            BigDecimal totalArea = new BigDecimal(list.get(i).get("building_area").toString());
            BigDecimal occupiedArea = new BigDecimal(LYMJCount);
            // BigDecimal subtraction keeps the decimal digits exactly, so a building_area of
            // 1000.50 with 300.25 occupied gives a KYMJ of "700.25". A negative result is passed
            // through unchanged.
            BigDecimal result = totalArea.subtract(occupiedArea);
            String LYMJCountS = result .toString();
            // The rows from the service are modified in place and returned as the response body.
            list.get(i).put("RZMJ", LYMJCount);
            list.get(i).put("KYMJ", LYMJCountS);
        }

        return ResponseEntity.ok(list);
    }


    @ApiLog("企业明细表")
    @ApiOperation("企业明细表")
    @GetMapping(value = {"EnterpriseDetailTab"})
    public ResponseEntity<List<HashMap<String, Object>>> EnterpriseDetailTab(String yqid,String lyid,String qyName,String industry) throws Exception {
        return ResponseEntity.ok(enterpriseInfoService.EnterpriseDetailTab(yqid,lyid,qyName,industry));
    }


    @ApiLog("导入企业基本信息等数据 测试用")
    @ApiOperation("导入企业基本信息等数据 测试用")
    @GetMapping(value = {"ce11"})
    public ResponseEntity<String> ce11() throws Exception {
        return ResponseEntity.ok(enterpriseInfoService.ce11());
    }

    @ApiLog("导入开票、入库等数据 测试用")
    @ApiOperation("导入开票、入库等数据 测试用")
    @GetMapping(value = {"ce22"})
    public ResponseEntity<String> ce22() throws Exception {
        return ResponseEntity.ok(saleInventoryService.ce1());
    }

}
