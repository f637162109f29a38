package com.lanvefen.mapVisualization.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lanvefen.core.domain.BaseEntity;

/**
 * MapVisualization Entity
 */
@TableName("ly_sale_inventory")
public class MapVisualization extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 企业id
     */
    private String qiId;
    /**
     * 类别
     */
    private String lb;
    /**
     * 数量
     */
    private String num;
    /**
     * 金额
     */
    private String amount;
    /**
     * 图片
     */
    private String pic;
    /**
     * 备注
     */
    private String remark;
    /**
     * 自定义字段1
     */
    private String des1;
    /**
     * 自定义字段2
     */
    private String des2;
    /**
     * 自定义字段3
     */
    private String des3;
    /**
     * 自定义字段4
     */
    private String des4;
    /**
     * 自定义字段5
     */
    private String des5;
    /**
     * 自定义字段6
     */
    private String des6;
    /**
     * 自定义字段7
     */
    private String des7;
    /**
     * 自定义字段8
     */
    private String des8;
    /**
     * 自定义字段9
     */
    private String des9;
    /**
     * 自定义字段10
     */
    private String des10;

    public String getQiId() {
        return qiId;
    }

    public String getLb() {
        return lb;
    }

    public String getNum() {
        return num;
    }

    public String getAmount() {
        return amount;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public String getDes1() {
        return des1;
    }

    public String getDes2() {
        return des2;
    }

    public String getDes3() {
        return des3;
    }

    public String getDes4() {
        return des4;
    }

    public String getDes5() {
        return des5;
    }

    public String getDes6() {
        return des6;
    }

    public String getDes7() {
        return des7;
    }

    public String getDes8() {
        return des8;
    }

    public String getDes9() {
        return des9;
    }

    public String getDes10() {
        return des10;
    }

    public void setQiId(final String qiId) {
        this.qiId = qiId;
    }

    public void setLb(final String lb) {
        this.lb = lb;
    }

    public void setNum(final String num) {
        this.num = num;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setPic(final String pic) {
        this.pic = pic;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setDes1(final String des1) {
        this.des1 = des1;
    }

    public void setDes2(final String des2) {
        this.des2 = des2;
    }

    public void setDes3(final String des3) {
        this.des3 = des3;
    }

    public void setDes4(final String des4) {
        this.des4 = des4;
    }

    public void setDes5(final String des5) {
        this.des5 = des5;
    }

    public void setDes6(final String des6) {
        this.des6 = des6;
    }

    public void setDes7(final String des7) {
        this.des7 = des7;
    }

    public void setDes8(final String des8) {
        this.des8 = des8;
    }

    public void setDes9(final String des9) {
        this.des9 = des9;
    }

    public void setDes10(final String des10) {
        this.des10 = des10;
    }

    @Override
    public String toString() {
        return "MapVisualization(qiId=" + this.getQiId() + ", lb=" + this.getLb() + ", num=" + this.getNum() + ", amount=" + this.getAmount() + ", pic=" + this.getPic() + ", remark=" + this.getRemark() + ", des1=" + this.getDes1() + ", des2=" + this.getDes2() + ", des3=" + this.getDes3() + ", des4=" + this.getDes4() + ", des5=" + this.getDes5() + ", des6=" + this.getDes6() + ", des7=" + this.getDes7() + ", des8=" + this.getDes8() + ", des9=" + this.getDes9() + ", des10=" + this.getDes10() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MapVisualization)) return false;
        final MapVisualization other = (MapVisualization) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$qiId = this.getQiId();
        final Object other$qiId = other.getQiId();
        if (this$qiId == null ? other$qiId != null : !this$qiId.equals(other$qiId)) return false;
        final Object this$lb = this.getLb();
        final Object other$lb = other.getLb();
        if (this$lb == null ? other$lb != null : !this$lb.equals(other$lb)) return false;
        final Object this$num = this.getNum();
        final Object other$num = other.getNum();
        if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$pic = this.getPic();
        final Object other$pic = other.getPic();
        if (this$pic == null ? other$pic != null : !this$pic.equals(other$pic)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$des1 = this.getDes1();
        final Object other$des1 = other.getDes1();
        if (this$des1 == null ? other$des1 != null : !this$des1.equals(other$des1)) return false;
        final Object this$des2 = this.getDes2();
        final Object other$des2 = other.getDes2();
        if (this$des2 == null ? other$des2 != null : !this$des2.equals(other$des2)) return false;
        final Object this$des3 = this.getDes3();
        final Object other$des3 = other.getDes3();
        if (this$des3 == null ? other$des3 != null : !this$des3.equals(other$des3)) return false;
        final Object this$des4 = this.getDes4();
        final Object other$des4 = other.getDes4();
        if (this$des4 == null ? other$des4 != null : !this$des4.equals(other$des4)) return false;
        final Object this$des5 = this.getDes5();
        final Object other$des5 = other.getDes5();
        if (this$des5 == null ? other$des5 != null : !this$des5.equals(other$des5)) return false;
        final Object this$des6 = this.getDes6();
        final Object other$des6 = other.getDes6();
        if (this$des6 == null ? other$des6 != null : !this$des6.equals(other$des6)) return false;
        final Object this$des7 = this.getDes7();
        final Object other$des7 = other.getDes7();
        if (this$des7 == null ? other$des7 != null : !this$des7.equals(other$des7)) return false;
        final Object this$des8 = this.getDes8();
        final Object other$des8 = other.getDes8();
        if (this$des8 == null ? other$des8 != null : !this$des8.equals(other$des8)) return false;
        final Object this$des9 = this.getDes9();
        final Object other$des9 = other.getDes9();
        if (this$des9 == null ? other$des9 != null : !this$des9.equals(other$des9)) return false;
        final Object this$des10 = this.getDes10();
        final Object other$des10 = other.getDes10();
        if (this$des10 == null ? other$des10 != null : !this$des10.equals(other$des10)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MapVisualization;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $qiId = this.getQiId();
        result = result * PRIME + ($qiId == null ? 43 : $qiId.hashCode());
        final Object $lb = this.getLb();
        result = result * PRIME + ($lb == null ? 43 : $lb.hashCode());
        final Object $num = this.getNum();
        result = result * PRIME + ($num == null ? 43 : $num.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $pic = this.getPic();
        result = result * PRIME + ($pic == null ? 43 : $pic.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $des1 = this.getDes1();
        result = result * PRIME + ($des1 == null ? 43 : $des1.hashCode());
        final Object $des2 = this.getDes2();
        result = result * PRIME + ($des2 == null ? 43 : $des2.hashCode());
        final Object $des3 = this.getDes3();
        result = result * PRIME + ($des3 == null ? 43 : $des3.hashCode());
        final Object $des4 = this.getDes4();
        result = result * PRIME + ($des4 == null ? 43 : $des4.hashCode());
        final Object $des5 = this.getDes5();
        result = result * PRIME + ($des5 == null ? 43 : $des5.hashCode());
        final Object $des6 = this.getDes6();
        result = result * PRIME + ($des6 == null ? 43 : $des6.hashCode());
        final Object $des7 = this.getDes7();
        result = result * PRIME + ($des7 == null ? 43 : $des7.hashCode());
        final Object $des8 = this.getDes8();
        result = result * PRIME + ($des8 == null ? 43 : $des8.hashCode());
        final Object $des9 = this.getDes9();
        result = result * PRIME + ($des9 == null ? 43 : $des9.hashCode());
        final Object $des10 = this.getDes10();
        result = result * PRIME + ($des10 == null ? 43 : $des10.hashCode());
        return result;
    }
}
