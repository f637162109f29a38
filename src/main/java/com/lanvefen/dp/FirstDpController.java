/*
 * Serves dashboard statistics over HTTP GET by querying the park, building, enterprise and sales
 * services and reshaping their results into maps for the front end. Each handler runs on its own
 * and builds fresh response objects per request, so the injected services are the only shared
 * state. Most list endpoints turn service rows into a label-to-value LinkedHashMap, which keeps
 * the service's row order. BackendFirst totals areas and counts and compares a sales window with
 * the same window one year earlier. Two static helpers compute percentage growth between two
 * BigDecimal values.
 */
package com.lanvefen.dp;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lanvefen.aop.logging.annotation.ApiLog;
import com.lanvefen.buildinginfo.domain.BuildingManagement;
import com.lanvefen.buildinginfo.service.BuildingManagementService;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.parkmanagement.domain.ParkManagement;
import com.lanvefen.parkmanagement.service.ParkManagementService;
import com.lanvefen.saleinventory.service.SaleInventoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "首页")
@RestController
@RequestMapping("/firstdp/firstdp")
public class FirstDpController {

    @Autowired
    private ParkManagementService parkManagementService;
    @Autowired
    private BuildingManagementService buildingManagementService;
    @Autowired
    private EnterpriseInfoService enterpriseInfoService;
    @Autowired
    private SaleInventoryService saleInventoryService;

    /**
     * Sums building area and counted office area, then compares sales for the current window
     * against the window a year earlier. Vacant area is the building total minus the summed office
     * area of enterprises matching des6 = "1"; for example, buildings of 5000 and 3000 with office
     * areas totalling 2000 give kongzhimj "6000".
     */
    @ApiLog(value = "企业信息统计")
    @ApiOperation("查询企业信息列表数据")
    @GetMapping("BackendFirst")
    public ResponseEntity<HashMap<String, Object>> BackendFirst(String qyid) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        QueryWrapper<ParkManagement> queryWrapper = new QueryWrapper<>();
        // Only rows whose del_flag column equals "0" are counted, here and in every other list
        // query in this controller.
        queryWrapper.eq("del_flag", "0");
        List<ParkManagement> list = parkManagementService.list(queryWrapper);
        map.put("yqcount", list.size());
        QueryWrapper<BuildingManagement> buildQueryWrapper = new QueryWrapper<>();
        buildQueryWrapper.eq("del_flag", "0");
        List<BuildingManagement> buildList = buildingManagementService.list(buildQueryWrapper);
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < buildList.size(); i++) {
            // Each building's area string is parsed as a BigDecimal, so the total is exact with no
            // floating-point rounding.
            sum = sum.add(new BigDecimal(buildList.get(i).getBuildingArea()));
        }
        map.put("louyuzmj", String.valueOf(sum));

        QueryWrapper<EnterpriseInfo> enterpriseInfoQueryWrapper = new QueryWrapper<>();
        enterpriseInfoQueryWrapper.eq("des6", "1").eq("del_flag", "0");
        List<EnterpriseInfo> enterpriseInfoList = enterpriseInfoService.list(enterpriseInfoQueryWrapper);

        BigDecimal sum1 = BigDecimal.ZERO;
        for (int i = 0; i < enterpriseInfoList.size(); i++) {
            // A null or empty office area is skipped rather than parsed, so it adds nothing to the
            // occupied total.
            if (enterpriseInfoList.get(i).getOfficeArea() != null && !enterpriseInfoList.get(i).getOfficeArea().equals("")) {
                sum1 = sum1.add(new BigDecimal(enterpriseInfoList.get(i).getOfficeArea()));
            }
        }
        map.put("ruzhuzongmianji", String.valueOf(sum1));

        // The difference is not clamped, so it is negative when office areas exceed the building
        // total.
        map.put("kongzhimj", String.valueOf(sum.subtract(sum1)));

        // Uses the same filter as the office-area query, issued again; the size of this list
        // becomes the enterprise count.
        QueryWrapper<EnterpriseInfo> enterWrapper = new QueryWrapper<>();
        enterWrapper.eq("des6", "1").eq("del_flag", "0");
        List<EnterpriseInfo> enterlist = enterpriseInfoService.list(enterWrapper);
        map.put("qiyecount", enterlist.size());

        // des1 and des2 of this result are read as yyyy-MM months and used as the current window's
        // two bounds; an absent value leaves that bound as an empty string.
        HashMap<String, Object> stMonth = saleInventoryService.getNewSEMounth();
        String smonth = "";
        String lastsmonth = "";
        String emonth = "";
        String lastemonth = "";

        if (stMonth.get("des1")!=null) {
            smonth = stMonth.get("des1").toString();
            // Shifting by one year keeps the month, so "2024-03" becomes "2023-03" for the
            // comparison window.
            YearMonth date = YearMonth.parse(smonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastsmonth = lastYearSameMonth.format(formatter);
        }
        if (stMonth.get("des2")!=null) {
            emonth = stMonth.get("des2").toString();
            YearMonth date = YearMonth.parse(emonth, formatter);
            YearMonth lastYearSameMonth = date.minus(Period.ofYears(1));
            lastemonth = lastYearSameMonth.format(formatter);
        }

        // The first argument is an empty string; the two current bounds and their year-earlier
        // counterparts define both periods.
        SaleDTO res = saleInventoryService.getSaleStatisticsForHbQy2("", smonth, emonth, lastsmonth, lastemonth);
        map.put("lastYearSale", res.lastYearSale);
        map.put("lastYearIncome", res.lastYearIncome);
        map.put("nowYearSale", res.nowYearSale);
        map.put("nowYearIncome", res.nowYearIncome);

        // A zero baseline short-circuits to "0", so the division below never divides by zero.
        if (Double.parseDouble(res.lastYearIncome) == 0) res.setIncomeHb("0");
        else {
            // The ratio is a plain fraction, not a percentage: income 150 against 100 gives
            // (150-100)/100 = 0.5, stored as "0.5".
            double a = (Double.parseDouble(res.nowYearIncome) - Double.parseDouble(res.lastYearIncome)) / Double.parseDouble(res.lastYearIncome);
            res.setIncomeHb(a + "");
        }

        if (Double.parseDouble(res.lastYearSale) == 0) res.setSaleHb("0");
        else {
            double a = (Double.parseDouble(res.nowYearSale) - Double.parseDouble(res.lastYearSale)) / Double.parseDouble(res.lastYearSale);
            res.setSaleHb(a + "");
        }
        // Reads the fields set just above, so these puts must follow both ratio computations.
        map.put("saleHb", res.SaleHb);
        map.put("incomeHb", res.IncomeHb);

        return ResponseEntity.ok(map);
    }

    /**
     * Returns the percentage change from lastValue to currentValue, rounding current/last half-up
     * to four decimals first; for example, 120 and 100 give 1.2000, minus 1 is 0.2000, times 100
     * is 20.0000.
     */
    public static BigDecimal calculateCircularGrowthRate(BigDecimal currentValue, BigDecimal lastValue) {
        // 检查lastValue是否为零，以确保不会尝试除以零
        if (lastValue.compareTo(BigDecimal.ZERO) == 0) {
            // Unlike calculateCircularGrowthRateTB, a zero baseline is rejected with an exception
            // instead of being mapped to zero.
            throw new IllegalArgumentException("lastValue cannot be zero");
        }

        // 计算增长率，使用divide方法进行除法运算，并且指定舍入模式
        BigDecimal growthRate = currentValue.divide(lastValue, 4, BigDecimal.ROUND_HALF_UP)
                .subtract(BigDecimal.ONE) // 减去1以获得增长部分
                .multiply(new BigDecimal(100)); // 乘以100转换为百分比

        return growthRate;
    }

    /**
     * Computes the same percentage as (current-last)/last, rounded to four places and then to two:
     * 120 against 100 gives 0.2000, then 20.0000, then 20.00. A zero baseline yields zero instead
     * of failing.
     */
    public static BigDecimal calculateCircularGrowthRateTB(BigDecimal currentValue, BigDecimal lastYearValue) {
        BigDecimal sameRate;
        if (lastYearValue.compareTo(BigDecimal.ZERO) == 0) {
            sameRate = BigDecimal.ZERO;
        } else {
            sameRate = currentValue.subtract(lastYearValue).divide(lastYearValue, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return sameRate;
    }

    /**
     * Returns four maps in a fixed order: tax ranking by name, a summary of year and current-month
     * tax with the month's share, building name to area, and industry to value. Clients read the
     * maps by list position, so the order of the data.add calls matters.
     */
    @ApiLog(value = "数据分析统计")
    @ApiOperation("查询数据分析数据")
    @GetMapping("AppFirst")
    public ResponseEntity<List<Map<String, Object>>> AppFirst(String searchid) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        // The current month, taken from the system clock and formatted as yyyy-MM, selects the
        // monthly tax figure.
        LocalDate localDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");
        String formattedDate = localDate.format(formatter);
        HashMap<String, Object> map = new HashMap<>();
        List<Map<String, Object>> taxRanking = buildingManagementService.getTaxRanking();
        LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
        // LinkedHashMap keeps the service's row order; a repeated name overwrites the earlier
        // value but keeps its first position.
        for (Map<String, Object> maptax : taxRanking) {
            String name = maptax.get("name").toString();
            String zonge = maptax.get("zonge").toString();
            map1.put(name, zonge);
        }
        data.add(map1);

        String yearTax = buildingManagementService.getYearTaxRevenue();
        map.put("yearTax", yearTax);
        String monthrTax = buildingManagementService.getMonthTaxRevenue(formattedDate);
        map.put("monthrTax", monthrTax);
        // Only the exact strings "0" for the month and "0.0" for the year are treated as zero
        // before dividing.
        if("0".equals(monthrTax)){
            map.put("percentage", "0");
        }else if(yearTax.equals("0.0")){
            map.put("percentage", "0");
        }else{
            // The share is rounded to two decimals before scaling, so 30 of 120 gives 0.25 and
            // then "25.00".
            BigDecimal percentage = new BigDecimal(monthrTax).divide(new BigDecimal(yearTax), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
            map.put("percentage", percentage.toString());
        }
        data.add(map);

        List<Map<String, Object>> parkTotl = buildingManagementService.getParkTotl();

        LinkedHashMap<String, Object> map2 = new LinkedHashMap<>();
        for (Map<String, Object> mappark : parkTotl) {
            String buildingName = mappark.get("buildingName").toString();
            String areas = mappark.get("areas").toString();
            map2.put(buildingName, areas);
        }
        data.add(map2);
        List<Map<String, Object>> parkIndustry = buildingManagementService.getParkIndustry(searchid);
        LinkedHashMap<String, Object> map3 = new LinkedHashMap<>();
        for (Map<String, Object> mapbuild : parkIndustry) {
            String industry = mapbuild.get("industry").toString();
            String zb = mapbuild.get("zb").toString();
            map3.put(industry, zb);
        }
        data.add(map3);

        return ResponseEntity.ok(data);
    }

    /**
     * Returns one map from yearMonth to the addnew value for searchid, in the order the service
     * returns its rows.
     */
    @ApiLog(value = "数据分析统计")
    @ApiOperation("查询数据分析数据")
    @GetMapping("AppFirstAddNwe")
    public ResponseEntity<List<Map<String, Object>>> AppFirstAddNwe(String searchid) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();

        List<Map<String, Object>> newEnterprise = buildingManagementService.getNewEnterprise(searchid);
        LinkedHashMap<String, Object> map3 = new LinkedHashMap<>();
        for (Map<String, Object> mapbuild : newEnterprise) {
            String yearMonth = mapbuild.get("yearMonth").toString();
            String addnew = mapbuild.get("addnew").toString();
            map3.put(yearMonth, addnew);
        }
        data.add(map3);

        return ResponseEntity.ok(data);
    }

    /**
     * Returns one map from des1 to sss, built from the industry totals for searchid.
     */
    @ApiLog(value = "数据分析统计")
    @ApiOperation("查询数据分析数据")
    @GetMapping("AppFirstAddTotle")
    public ResponseEntity<List<Map<String, Object>>> AppFirstAddTotle(String searchid) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();

        List<Map<String, Object>> parkIndustryTotal = buildingManagementService.getParkIndustryTotal(searchid);
        LinkedHashMap<String, Object> map4 = new LinkedHashMap<>();
        for (Map<String, Object> mapbuildtotal : parkIndustryTotal) {
            String des1 = mapbuildtotal.get("des1").toString();
            String sss = mapbuildtotal.get("sss").toString();
            map4.put(des1, sss);
        }
        data.add(map4);

        return ResponseEntity.ok(data);
    }

    /**
     * Unlike AppFirst, the industry rows are returned as they are, without reshaping into a single
     * map.
     */
    @ApiLog(value = "数据分析统计")
    @ApiOperation("查询数据分析数据")
    @GetMapping("AppFirst3")
    public ResponseEntity<List<Map<String , Object>>>  AppFirst3(String searchid) throws Exception {
        List<Map<String, Object>> parkIndustryTotal = buildingManagementService.getParkIndustry(searchid);

        return ResponseEntity.ok(parkIndustryTotal);
    }


    @ApiLog(value = "企业行业类型数量")
    @ApiOperation("企业行业类型数量")
    @GetMapping("AppFirst32")
    public ResponseEntity<List<Map<String , Object>>>  AppFirst32(String searchid) throws Exception {
        return ResponseEntity.ok(buildingManagementService.getParkIndustry2(searchid));
    }

    /**
     * Merges three service maps into one; when keys clash, getQyfx3 wins over getQyfx2, which wins
     * over getQyfx.
     */
    @ApiLog(value = "统计： 目前已认定国家高企，规上企业，2025年意向申报，发明专利授权数，实用新型专利授权数，软著数")
    @ApiOperation("统计： 目前已认定国家高企，规上企业，2025年意向申报，发明专利授权数，实用新型专利授权数，软著数")
    @GetMapping("getQyfx")
    public ResponseEntity<Map<String , Object >>  getQyfx(String searchid,String year) throws Exception {
        Map<String, Object> data = buildingManagementService.getQyfx(searchid,year);
        Map<String, Object> data2 = buildingManagementService.getQyfx2(searchid,year);
        Map<String, Object> data3 = buildingManagementService.getQyfx3(searchid,year);
        // A null from any query is replaced by an empty map, so putAll never receives null and the
        // response is at least an empty object.
        if (data==null){
            data = new HashMap<>();
        }
        if (data2==null){
            data2 = new HashMap<>();
        }
        if (data3==null){
            data3 = new HashMap<>();
        }
        data.putAll(data2);
        data.putAll(data3);
        return ResponseEntity.ok(data);
    }

    /**
     * Returns one map from enterprise name qymc to area mj for searchid.
     */
    @ApiLog(value = "数据分析统计")
    @ApiOperation("查询数据分析数据")
    @GetMapping("AppFirst4")
    public ResponseEntity<List<Map<String , Object>>>  AppFirst4(String searchid) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> qymj = buildingManagementService.getQymj(searchid);
        LinkedHashMap<String, Object> map6 = new LinkedHashMap<>();
        for (Map<String, Object> qymj1 : qymj) {
            String qymc = qymj1.get("qymc").toString();
            String mj = qymj1.get("mj").toString();
            map6.put(qymc, mj);
        }
        data.add(map6);

        return ResponseEntity.ok(data);
    }

    /**
     * Builds three maps from name to a latitude and longitude pair, for parks, buildings and
     * enterprises, in that list order. Plain HashMap is used, so entry order within each map is
     * unspecified and a duplicate name keeps only its last coordinates.
     */
    @ApiLog(value = "大屏数据分析统计")
    @ApiOperation("查询大屏数据分析数据")
    @GetMapping("DPFirst")
    public ResponseEntity<List<Map<String , Object>>>  DPFirst(String qyid) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        QueryWrapper<ParkManagement> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("del_flag", "0");
        List<ParkManagement> list = parkManagementService.list(queryWrapper);
        for (int i = 0; i < list.size(); i++){
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("纬度",list.get(i).getLatitude());
            map1.put("经度",list.get(i).getLongitude());
            map.put(list.get(i).getParkName(), map1);
        }
        data.add(map);

        HashMap<String, Object> buildmap = new HashMap<>();
        QueryWrapper<BuildingManagement> buildQueryWrapper = new QueryWrapper<>();
        buildQueryWrapper.eq("del_flag", "0");
        List<BuildingManagement> buildList = buildingManagementService.list(buildQueryWrapper);
        for (int i = 0; i < buildList.size(); i++){
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("纬度",buildList.get(i).getBuildingLatitude());
            map2.put("经度",buildList.get(i).getBuildingLongitude());
            buildmap.put(buildList.get(i).getBuildingName(), map2);
        }
        data.add(buildmap);

        HashMap<String, Object> entermap = new HashMap<>();
        String latitude = "";
        String longitude = "";
        QueryWrapper<EnterpriseInfo> enterQueryWrapper = new QueryWrapper<>();
        enterQueryWrapper.eq("del_flag", "0");
        List<EnterpriseInfo> enterList = enterpriseInfoService.list(enterQueryWrapper);
        for (int i = 0; i < enterList.size(); i++){
            HashMap<String, Object> map3 = new HashMap<>();
            // Enterprises take the coordinates of the building whose id is stored in des1, or
            // nulls when no such building is found.
            BuildingManagement byId = buildingManagementService.getById(enterList.get(i).getDes1());
            latitude = byId == null ? null : byId.getBuildingLatitude();
            longitude = byId == null ? null : byId.getBuildingLongitude();
            map3.put("纬度",latitude);
            map3.put("经度",longitude);
            entermap.put(enterList.get(i).getName(), map3);
        }
        data.add(entermap);
        return ResponseEntity.ok(data);
    }

    /**
     * Returns detail for the building identified by qyid: picture, area, enterprise count, person
     * count, contact line and sales figures. The building must exist, because its getters are
     * called directly.
     */
    @ApiLog(value = "大屏数据分析统计")
    @ApiOperation("查询大屏数据分析数据")
    @GetMapping("DPLYxx")
    public ResponseEntity<Map<String,Object>> DPLYxx(String qyid) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        BuildingManagement byId = buildingManagementService.getById(qyid);

        // A missing or empty picture is sent as an empty string, so the qyzp key is always
        // present.
        if (byId.getPicture()!=null&&!byId.getPicture().isEmpty()) {
            map.put("qyzp", byId.getPicture());
        }else {
            map.put("qyzp", "");
        }
        map.put("lymj", byId.getBuildingArea());

        String countQY = buildingManagementService.getCountQY(qyid);
        map.put("yqsl", countQY);
        String perNum = buildingManagementService.getPerNum(qyid);
        String buildingContacts = byId.getBuildingContacts();
        // The contact line is the contacts value followed by reserve2 in parentheses and a
        // trailing space.
        String sss = buildingContacts + "(" + byId.getReserve2() + ") ";
        map.put("buildingContacts", sss);
        map.put("perNum", perNum);

        HashMap<String, Object> map2 = buildingManagementService.getSaleStatistics(qyid);
        // Each sales value is converted with toString, so all four keys must be present in the
        // service's result.
        map.put("lastYearSale", map2.get("lastYearSale").toString());
        map.put("lastYearIncome", map2.get("lastYearIncome").toString());
        map.put("nowYearSale", map2.get("nowYearSale").toString());
        map.put("nowYearIncome",map2.get("nowYearIncome").toString());
        return ResponseEntity.ok(map);
    }

    /**
     * Combines the building count with the enterprise count and area figures for lyid into one map
     * inside a one-element list.
     */
    @ApiLog(value = "大屏数据分析统计")
    @ApiOperation("查询大屏数据分析数据")
    @GetMapping("DPFirst1")
    public ResponseEntity<List<Map<String , Object>>>  DPFirst1(String qyid,String lyid) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();

        QueryWrapper<BuildingManagement> buildQueryWrapper = new QueryWrapper<>();
        buildQueryWrapper.eq("del_flag", "0");
        List<BuildingManagement> buildList = buildingManagementService.list(buildQueryWrapper);
        // This count covers all buildings with del_flag "0", not only the building given by lyid.
        map.put("louyuzs",buildList.size());

        String QYCount = buildingManagementService.getCountQY(lyid);
        map.put("rzqys",QYCount);

        Map<String, Object> map2 = buildingManagementService.getCountAllMJ(lyid);
        // Every entry from getCountAllMJ is copied into the response, including sumArea, which is
        // used below.
        map.putAll(map2);

        String LYMJCount = buildingManagementService.getCountLYMJ(lyid);
        map.put("RZMJ",LYMJCount);

        // Available area is total minus occupied: sumArea 10000 with RZMJ 4000 gives KYMJ "6000".
        // Both strings must parse as decimals.
        BigDecimal totalArea = new BigDecimal(map2.get("sumArea").toString());
        BigDecimal occupiedArea = new BigDecimal(LYMJCount);
        String LYMJCountS =  totalArea.subtract(occupiedArea).toString();

        map.put("KYMJ",LYMJCountS);

        data.add(map);
        return ResponseEntity.ok(data);
    }


    /**
     * Maps each building id to its name so clients can resolve ids returned by the other
     * endpoints; ids are unique keys, so no entry is lost.
     */
    @ApiLog(value = "楼宇名称")
    @ApiOperation("楼宇名称")
    @GetMapping("getBuild")
    public ResponseEntity<HashMap<String,Object>> getBuild(String qyid) throws Exception {
        HashMap<String,Object> map = new HashMap<>();
        QueryWrapper<BuildingManagement> buildQueryWrapper = new QueryWrapper<>();
        buildQueryWrapper.eq("del_flag", "0");
        List<BuildingManagement> buildList = buildingManagementService.list(buildQueryWrapper);
        for (int i = 0; i < buildList.size(); i++){
            map.put(buildList.get(i).getId(),buildList.get(i).getBuildingName());
        }
        return ResponseEntity.ok(map);
    }
}
