/*
 * Holds one income and sales analysis row as strings, with every field defaulting to an empty
 * string; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.lanvefen.dp;

import lombok.Data;

//收入分析表
@Data
public class SaleDTO {
    String lastYearSale = "";
    String lastYearIncome = "";
    String nowYearSale = "";
    String nowYearIncome = "";
    String nowYearLastSale = "";
    String nowYearLastIncome = "";
    String smonth = "";
    String emonth = "";
    String lastsmonth = "";
    String lastemonth = "";
    String SaleTb = "";
    String IncomeTb = "";
    String SaleHb = "";
    String IncomeHb = "";

}
