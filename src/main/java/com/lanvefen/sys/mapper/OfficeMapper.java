/*
 * Office mapper with two added statements on sys_office_middle, the table that links offices to
 * parks, buildings and enterprises.
 */
package com.lanvefen.sys.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lanvefen.sys.domain.Office;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

/**
 * 机构数据层
 */
public interface OfficeMapper extends BaseMapper<Office> {

    /** 中间表 type 1：园区 2：楼宇 3：企业 */
    @Insert("insert into sys_office_middle(office_id, ly_id, qy_id, type) values(#{officeId}, #{lyId}, #{qyId}, #{type})")
    int saveOfficeMiddleTable(String officeId, String lyId, String qyId, String type);

    /**
     * The id is matched against ly_id or qy_id, so building and enterprise ids share one lookup.
     * Limit 1 returns one office id, in no set order, or null when nothing matches.
     */
    @Select("select office_id from sys_office_middle where (ly_id = #{id} or qy_id = #{id}) and type = #{type} limit 1")
    String getOfficeIdFromMiddleTable(String id, String type);
}
