/*
 * Serves sale inventory records. Single and paged lookups delegate to SaleInventoryMapper, and the
 * statistics methods build year or month bounds from the system clock before calling the matching
 * mapper query. The methods ending in 2 and the getNowYearSale methods forward caller-supplied
 * month bounds unchanged. ce1 reads rows from the mapper's ce1 query, matches each row to an
 * enterprise by name through EnterpriseInfoService, and stores amounts through saveSale and
 * SaleInventoryWrapper. Class-level @Transactional wraps every public method, so a runtime
 * exception inside ce1 rolls back every row it saved in that call.
 */
package com.lanvefen.saleinventory.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.dp.SaleDTO;
import com.lanvefen.enterpriseinfo.service.EnterpriseInfoService;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.mapper.SaleInventoryMapper;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;
import com.lanvefen.saleinventory.service.mapstruct.SaleInventoryWrapper;

import java.text.DecimalFormat;
import java.time.Year;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SaleInventoryService extends ServiceImpl<SaleInventoryMapper, SaleInventory> {

    @Autowired
    private EnterpriseInfoService enterpriseInfoService;
    @Autowired
    private SaleInventoryWrapper saleInventoryWrapper;

    public SaleInventoryDTO findById(String id){
        return this.baseMapper.findById(id);
    }

    public IPage<SaleInventoryDTO> findPage(Page<SaleInventoryDTO> page, QueryWrapper queryWrapper) {
        // Adds del_flag = 0 on alias a to the caller's wrapper, changing that wrapper in place.
        // The findList query must alias its table as a, and a reused wrapper keeps this condition.
        queryWrapper.eq("a.del_flag",0);
        return this.baseMapper.findList(page, queryWrapper);
    }

    public HashMap<String,Object> getSaleStatistics(String qyid){
        // Year.now() reads the system clock in the default time zone, so in 2025 the mapper
        // receives "2024" and "2025" as strings.
        int currentYear = Year.now().getValue();

        // 计算上一年的年份
        int lastYear = currentYear - 1;

        return this.baseMapper.getSaleStatistics(qyid,lastYear+"",currentYear+"");
    }

    public List<HashMap<String, Object>> getSaleStatisticsForYear(String lb){
        int currentYear = Year.now().getValue();

        // 计算上一年的年份
        int lastYear = currentYear - 1;

        return this.baseMapper.getSaleStatisticsForYear(lastYear+"",currentYear+"",lb);
    }

    public List<HashMap<String, Object>> getSaleStatisticsForYearLyid(String lyid,String lb){
        int currentYear = Year.now().getValue();

        // 计算上一年的年份
        int lastYear = currentYear - 1;

        return this.baseMapper.getSaleStatisticsForYearLyid(lastYear+"",currentYear+"",lyid,lb);
    }

    public List<HashMap<String, Object>> getSaleStatisticsForYearQy(String qyid, String lb){
        int currentYear = Year.now().getValue();

        // 计算上一年的年份
        int lastYear = currentYear - 1;

        // Here qyid comes before the years, while the lyid variant takes the years first; each
        // call must follow its own mapper signature.
        return this.baseMapper.getSaleStatisticsForYearQy(qyid,lastYear+"",currentYear+"",lb);
    }



    public SaleDTO getSaleStatisticsForHbyqid(String yqid){

        // 计算本月、去年同月和上月
        YearMonth currentYearMonth = YearMonth.now();
        // For March 2025 these give 2024-03 (the same month a year back) and 2025-02 (the previous
        // month); for January 2025, minusMonths crosses the year to 2024-12.
        YearMonth lastYearMonth = currentYearMonth.minusYears(1);
        YearMonth lastYearMonth2 = currentYearMonth.minusMonths(1);

        // 定义日期格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");

        // 格式化 YearMonth 对象为字符串
        String formattedYearMonth = currentYearMonth.format(formatter);
        String lastYearMonthS = lastYearMonth.format(formatter);
        String lastformattedYearMonth = lastYearMonth2.format(formatter);

        // The month a year back fills the mapper's lastYear slot, the current month fills
        // currentYear, and the previous month fills lastMonth.
        return this.baseMapper.getSaleStatisticsForHbyqid(yqid,lastYearMonthS,formattedYearMonth,lastformattedYearMonth);
    }

    public SaleDTO getSaleStatisticsForHbLyid(String lyid){
        // 计算本月、去年同月和上月
        YearMonth currentYearMonth = YearMonth.now();
        YearMonth lastYearMonth = currentYearMonth.minusYears(1);
        YearMonth lastYearMonth2 = currentYearMonth.minusMonths(1);

        // 定义日期格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");

        // 格式化 YearMonth 对象为字符串
        String formattedYearMonth = currentYearMonth.format(formatter);
        String lastYearMonthS = lastYearMonth.format(formatter);
        String lastformattedYearMonth = lastYearMonth2.format(formatter);
        // Same bounds and argument order as getSaleStatisticsForHbyqid; only the first argument
        // and the mapper query differ.
        return this.baseMapper.getSaleStatisticsForHbLyid(lyid,lastYearMonthS,formattedYearMonth,lastformattedYearMonth);
    }

    public SaleDTO getSaleStatisticsForHbQy(String qyid){
        // 计算本月、去年同月和上月
        YearMonth currentYearMonth = YearMonth.now();
        YearMonth lastYearMonth = currentYearMonth.minusYears(1);
        YearMonth lastYearMonth2 = currentYearMonth.minusMonths(1);

        // 定义日期格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM");

        // 格式化 YearMonth 对象为字符串
        String formattedYearMonth = currentYearMonth.format(formatter);
        String lastYearMonthS = lastYearMonth.format(formatter);
        String lastformattedYearMonth = lastYearMonth2.format(formatter);
        // Same bounds and argument order as getSaleStatisticsForHbyqid; only the first argument
        // and the mapper query differ.
        return this.baseMapper.getSaleStatisticsForHbQy(qyid,lastYearMonthS,formattedYearMonth,lastformattedYearMonth);
    }

    public HashMap<String,Object> getNewSEMounth(){
        return this.baseMapper.getNewSEMounth();
    }

    /**
     * Passes the current-range and previous-range month bounds straight through with no defaulting
     * or formatting, so callers must supply strings in the form the query expects.
     */
    public SaleDTO  getSaleStatisticsForHbyqid2(String yqid, String smonth,String emonth,String lastsmonth,String lastemonth){
        return this.baseMapper.getSaleStatisticsForHbyqid2(yqid,smonth,emonth,lastsmonth,lastemonth);
    }

    public SaleDTO   getSaleStatisticsForHbLyid2(String lyid, String smonth,String emonth,String lastsmonth,String lastemonth){
        return this.baseMapper.getSaleStatisticsForHbLyid2(lyid,smonth,emonth,lastsmonth,lastemonth);
    }

    public SaleDTO   getSaleStatisticsForHbQy2(String qyid, String smonth,String emonth,String lastsmonth,String lastemonth){
        return this.baseMapper.getSaleStatisticsForHbQy2(qyid,smonth,emonth,lastsmonth,lastemonth);
    }

    /**
     * Returns the mapper's rows unchanged for the given month range.
     */
    public List<HashMap<String,Object>>   getNowYearSaleByLyid(String lyid, String smonth,String emonth){
        return this.baseMapper.getNowYearSaleByLyid(lyid,smonth,emonth);
    }

    public List<HashMap<String,Object>>  getNowYearSaleByYqid(String yqid, String smonth,String emonth){
        return this.baseMapper.getNowYearSaleByYqid(yqid,smonth,emonth);
    }

    /**
     * Saves one amount row for each filled column of each enterprise found by name. Later periods
     * add the earlier columns before saving, so the amounts are cumulative from 2024-01. A row
     * whose lookup returns null or an enterprise without an id is skipped entirely.
     */
    public String ce1(){
        List<HashMap<String,Object>> alist= this.baseMapper.ce1();
        for (int i=0;i<alist.size();i++){
            HashMap<String,Object> ap=alist.get(i);
            // ap.get("name") must be non-null, or toString throws, which ends the loop and rolls
            // back the transaction.
            EnterpriseInfoDTO enterpriseInfoDTO=enterpriseInfoService.findByName(ap.get("name").toString());
            if(enterpriseInfoDTO!=null&&enterpriseInfoDTO.getId()!=null) {
                // Each column is used only when it is present and non-empty; a non-numeric value
                // makes parseDouble throw NumberFormatException, which rolls back every save made
                // so far in this call.
                if (ap.get("xs23") != null) {
                    String xs23 = ap.get("xs23").toString();
                    if (!xs23.equals("")) {
                        double xs23d = Double.parseDouble(xs23);
                        // Full-year 2023 amount under lb "1"; des1 and des2 receive the first and
                        // last month of the period.
                        saveSale("1", xs23d, enterpriseInfoDTO, "2023-01", "2023-12");
                    }
                }

                if (ap.get("ss23") != null) {
                    String ss23 = ap.get("ss23").toString();
                    if (!ss23.equals("")) {
                        double ss23d = Double.parseDouble(ss23);
                        saveSale("2", ss23d, enterpriseInfoDTO, "2023-01", "2023-12");
                    }
                }

                if (ap.get("xs124") != null) {
                    String xs124 = ap.get("xs124").toString();
                    if (!xs124.equals("")) {
                        double xs124d = Double.parseDouble(xs124);
                        saveSale("1", xs124d, enterpriseInfoDTO, "2024-01", "2024-03");
                    }
                }

                if (ap.get("xs224") != null) {
                    String xs224 = ap.get("xs224").toString();
                    if (!xs224.equals("")) {
                        double xs224d = Double.parseDouble(xs224);
                        // xs124 is added when present, so the saved value spans 2024-01 to
                        // 2024-06; with xs124=10 and xs224=20, the row amount is 30.
                        if (ap.get("xs124") != null) {
                            String xs124 = ap.get("xs124").toString();
                            if (!xs124.equals("")) {
                                double xs124d = Double.parseDouble(xs124);
                                xs224d = xs224d + xs124d;
                            }
                        }
                        saveSale("1", xs224d, enterpriseInfoDTO, "2024-01", "2024-06");
                    }
                }
                if (ap.get("xs324") != null) {
                    String xs324 = ap.get("xs324").toString();
                    if (!xs324.equals("")) {
                        double xs324d = Double.parseDouble(xs324);
                        // This adds the raw xs124 and xs224 values, not the cumulative sum saved
                        // above; with xs124=10, xs224=20 and xs324=30, the 2024-01 to 2024-09 row
                        // gets 60.
                        if (ap.get("xs124") != null) {
                            String xs124 = ap.get("xs124").toString();
                            if (!xs124.equals("")) {
                                double xs124d = Double.parseDouble(xs124);
                                xs324d = xs324d + xs124d;
                            }
                        }

                        if (ap.get("xs224") != null) {
                            String xs224 = ap.get("xs224").toString();
                            if (!xs224.equals("")) {
                                double xs224d = Double.parseDouble(xs224);
                                xs324d = xs324d + xs224d;
                            }
                        }
                        saveSale("1", xs324d, enterpriseInfoDTO, "2024-01", "2024-09");
                    }
                }

                // The ss columns repeat the xs pattern under lb "2", with the same cumulative sums
                // per period.
                if (ap.get("ss124") != null) {
                    String ss124 = ap.get("ss124").toString();
                    if (!ss124.equals("")) {
                        double ss124d = Double.parseDouble(ss124);
                        saveSale("2", ss124d, enterpriseInfoDTO, "2024-01", "2024-03");
                    }
                }

                if (ap.get("ss224") != null) {
                    String ss224 = ap.get("ss224").toString();
                    if (!ss224.equals("")) {
                        double ss224d = Double.parseDouble(ss224);
                        if (ap.get("ss124") != null) {
                            String ss124 = ap.get("ss124").toString();
                            if (!ss124.equals("")) {
                                double ss124d = Double.parseDouble(ss124);
                                ss224d = ss224d + ss124d;
                            }
                        }
                        saveSale("2", ss224d, enterpriseInfoDTO, "2024-01", "2024-06");
                    }
                }
                if (ap.get("ss324") != null) {
                    String ss324 = ap.get("ss324").toString();
                    if (!ss324.equals("")) {
                        double ss324d = Double.parseDouble(ss324);
                        if (ap.get("ss124") != null) {
                            String ss124 = ap.get("ss124").toString();
                            if (!ss124.equals("")) {
                                double ss124d = Double.parseDouble(ss124);
                                ss324d = ss324d + ss124d;
                            }
                        }

                        if (ap.get("ss224") != null) {
                            String ss224 = ap.get("ss224").toString();
                            if (!ss224.equals("")) {
                                double ss224d = Double.parseDouble(ss224);
                                ss324d = ss324d + ss224d;
                            }
                        }
                        saveSale("2", ss324d, enterpriseInfoDTO, "2024-01", "2024-09");
                    }
                }
                // ssb is saved inline rather than through saveSale so that des3 becomes "1"
                // instead of "0", for 2024-01 to 2024-08 under lb "2".
                if (ap.get("ssb") != null) {
                    String ssb = ap.get("ssb").toString();
                    if (!ssb.equals("")) {
                        double ssbd = Double.parseDouble(ssb);

                        SaleInventoryDTO saleInventoryDTO = new SaleInventoryDTO();
                        DecimalFormat df = new DecimalFormat("#.00");
                        String formattedNumber = df.format(ssbd);
                        double result = Double.parseDouble(formattedNumber);

                        saleInventoryDTO.setAmount(String.valueOf(result));
                        saleInventoryDTO.setQiId(enterpriseInfoDTO.getId());
                        saleInventoryDTO.setLb("2");
                        saleInventoryDTO.setDes1("2024-01");
                        saleInventoryDTO.setDes2("2024-08");
                        saleInventoryDTO.setDes3("1");
                        this.saveOrUpdate(saleInventoryWrapper.toEntity(saleInventoryDTO));
                    }
                }

            }
        }
        // Returned once all rows are processed; failures surface as exceptions rather than as a
        // different string.
        return "ok";
    }

    /**
     * Rounds the amount to two decimals by formatting with DecimalFormat("#.00") and parsing back
     * to double, then saves a SaleInventoryWrapper entity with the given lb and period and des3
     * "0". For example, 1234.567 formats to "1234.57" under the default HALF_EVEN rounding and is
     * stored as "1234.57". 12.5 becomes "12.50", then 12.5, and is stored as "12.5". 0.5 formats
     * to ".50", which parseDouble still reads as 0.5.
     */
    private void saveSale(String lb,double oned,EnterpriseInfoDTO enterpriseInfoDTO,String des1,String des2){
        DecimalFormat df = new DecimalFormat("#.00");
        String formattedNumber = df.format(oned);
        double result = Double.parseDouble(formattedNumber);

        SaleInventoryDTO saleInventoryDTO=new SaleInventoryDTO();
        saleInventoryDTO.setAmount(String.valueOf(result));
        saleInventoryDTO.setQiId(enterpriseInfoDTO.getId());
        saleInventoryDTO.setLb(lb);
        saleInventoryDTO.setDes1(des1);
        saleInventoryDTO.setDes2(des2);
        saleInventoryDTO.setDes3("0");
        // saveOrUpdate inserts when the converted entity has no id and otherwise updates the
        // matching row; this method sets no id.
        this.saveOrUpdate(saleInventoryWrapper.toEntity(saleInventoryDTO));
    }
}
