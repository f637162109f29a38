/*
 * Creates organisation rows and records or reads their links to parks, buildings and enterprises
 * in sys_office_middle, through OfficeMapper's own statements. The class-level annotation runs
 * every method in a transaction.
 */
package com.lanvefen.sys.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.sys.domain.Office;
import com.lanvefen.sys.mapper.OfficeMapper;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 机构业务层
 */
@Service
@Transactional
public class OfficeService extends ServiceImpl<OfficeMapper, Office> {

    /**
     * The caller supplies the id, so ID generation happens only when it is null. createBy is also
     * written as the updater, and the two new Date() calls may differ slightly.
     */
    public void insertOffice(String id, String type, String grade, String useable, String name, String parentId, String parentIds, String createBy) {
        Office office = new Office();
        office.setId(id);
        office.setType(type);
        office.setGrade(grade);
        office.setUseable(useable);
        office.setName(name);
        office.setParentId(parentId);
        office.setParentIds(parentIds);
        office.setCreateBy(createBy);
        office.setCreateDate(new Date());
        office.setUpdateBy(createBy);
        office.setUpdateDate(new Date());
        // 0 marks the row as not deleted, so logical-delete filters keep it.
        office.setDelFlag(0);
        save(office);
    }

    /**
     * 机构与园区/楼宇/企业的对应，type 1：园区 2：楼宇 3：企业
     */
    public void saveOfficeMiddleTable(String officeId, String parkOrBuildingId, String enterpriseId, String type) {
        // The second argument fills ly_id with the park or building id, and enterpriseId fills
        // qy_id.
        baseMapper.saveOfficeMiddleTable(officeId, parkOrBuildingId, enterpriseId, type);
    }

    /**
     * Returns null when no link row matches.
     */
    public String getOfficeIdFromMiddleTable(String id, String type) {
        return baseMapper.getOfficeIdFromMiddleTable(id, type);
    }
}
