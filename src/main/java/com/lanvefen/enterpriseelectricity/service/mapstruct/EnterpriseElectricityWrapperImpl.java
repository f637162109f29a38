/*
 * Converts single records, lists and MyBatis-Plus pages between EnterpriseElectricity and
 * EnterpriseElectricityDTO, field by field. The list methods call the single-record methods for
 * each element, and the page methods call the list methods for the records while copying the
 * paging metadata. The creator and updater have different shapes on each side: the entity holds a
 * user id string and the DTO holds a UserDTO. Private helpers therefore unwrap the id on the way
 * to the entity and wrap it in a new UserDTO on the way back. The class keeps no fields, so one
 * instance can serve concurrent calls.
 */
package com.lanvefen.enterpriseelectricity.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseelectricity.domain.EnterpriseElectricity;
import com.lanvefen.enterpriseelectricity.service.dto.EnterpriseElectricityDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 企业用电每期情况实现类Wrapper相关Mapper
 */
@Component
public class EnterpriseElectricityWrapperImpl implements EnterpriseElectricityWrapper  {

    /**
     * Returns null for null input; otherwise fills a new entity, reducing the creator and updater
     * to their user ids.
     */
    @Override
    public EnterpriseElectricity toEntity(EnterpriseElectricityDTO enterpriseElectricityDTO) {
        if ( enterpriseElectricityDTO == null ) {
            return null;
        }

        EnterpriseElectricity enterpriseElectricity = new EnterpriseElectricity();

        // If the DTO's UserDTO is null, or it has no id, createBy stays null on the entity instead
        // of throwing.
        enterpriseElectricity.setCreateBy( dtoCreateById( enterpriseElectricityDTO ) );
        enterpriseElectricity.setUpdateBy( dtoUpdateById( enterpriseElectricityDTO ) );
        enterpriseElectricity.setId( enterpriseElectricityDTO.getId() );
        enterpriseElectricity.setCreateDate( enterpriseElectricityDTO.getCreateDate() );
        enterpriseElectricity.setUpdateDate( enterpriseElectricityDTO.getUpdateDate() );
        enterpriseElectricity.setDelFlag( enterpriseElectricityDTO.getDelFlag() );
        enterpriseElectricity.setQyId( enterpriseElectricityDTO.getQyId() );
        enterpriseElectricity.setStime( enterpriseElectricityDTO.getStime() );
        enterpriseElectricity.setEtime( enterpriseElectricityDTO.getEtime() );
        enterpriseElectricity.setAmount( enterpriseElectricityDTO.getAmount() );
        enterpriseElectricity.setDegrees( enterpriseElectricityDTO.getDegrees() );
        enterpriseElectricity.setIsPay( enterpriseElectricityDTO.getIsPay() );
        enterpriseElectricity.setDes1( enterpriseElectricityDTO.getDes1() );
        enterpriseElectricity.setDes2( enterpriseElectricityDTO.getDes2() );
        enterpriseElectricity.setDes3( enterpriseElectricityDTO.getDes3() );
        enterpriseElectricity.setDes4( enterpriseElectricityDTO.getDes4() );
        enterpriseElectricity.setDes5( enterpriseElectricityDTO.getDes5() );
        enterpriseElectricity.setDes6( enterpriseElectricityDTO.getDes6() );
        enterpriseElectricity.setDes7( enterpriseElectricityDTO.getDes7() );
        enterpriseElectricity.setDes8( enterpriseElectricityDTO.getDes8() );
        enterpriseElectricity.setDes9( enterpriseElectricityDTO.getDes9() );
        enterpriseElectricity.setDes10( enterpriseElectricityDTO.getDes10() );

        return enterpriseElectricity;
    }

    /**
     * Returns null for null input; otherwise fills a new DTO, wrapping the creator and updater ids
     * in UserDTO objects.
     */
    @Override
    public EnterpriseElectricityDTO toDTO(EnterpriseElectricity enterpriseElectricity) {
        if ( enterpriseElectricity == null ) {
            return null;
        }

        EnterpriseElectricityDTO enterpriseElectricityDTO = new EnterpriseElectricityDTO();

        // Each user field always gets a fresh UserDTO, even when the entity's id is null. A round
        // trip therefore changes shape: a DTO with createBy null gives an entity with createBy
        // null, which comes back as a UserDTO whose id is null.
        enterpriseElectricityDTO.setCreateBy( enterpriseElectricityToUserDTO( enterpriseElectricity ) );
        enterpriseElectricityDTO.setUpdateBy( enterpriseElectricityToUserDTO1( enterpriseElectricity ) );
        enterpriseElectricityDTO.setId( enterpriseElectricity.getId() );
        enterpriseElectricityDTO.setCreateDate( enterpriseElectricity.getCreateDate() );
        enterpriseElectricityDTO.setUpdateDate( enterpriseElectricity.getUpdateDate() );
        enterpriseElectricityDTO.setDelFlag( enterpriseElectricity.getDelFlag() );
        enterpriseElectricityDTO.setQyId( enterpriseElectricity.getQyId() );
        enterpriseElectricityDTO.setStime( enterpriseElectricity.getStime() );
        enterpriseElectricityDTO.setEtime( enterpriseElectricity.getEtime() );
        enterpriseElectricityDTO.setAmount( enterpriseElectricity.getAmount() );
        enterpriseElectricityDTO.setDegrees( enterpriseElectricity.getDegrees() );
        enterpriseElectricityDTO.setIsPay( enterpriseElectricity.getIsPay() );
        enterpriseElectricityDTO.setDes1( enterpriseElectricity.getDes1() );
        enterpriseElectricityDTO.setDes2( enterpriseElectricity.getDes2() );
        enterpriseElectricityDTO.setDes3( enterpriseElectricity.getDes3() );
        enterpriseElectricityDTO.setDes4( enterpriseElectricity.getDes4() );
        enterpriseElectricityDTO.setDes5( enterpriseElectricity.getDes5() );
        enterpriseElectricityDTO.setDes6( enterpriseElectricity.getDes6() );
        enterpriseElectricityDTO.setDes7( enterpriseElectricity.getDes7() );
        enterpriseElectricityDTO.setDes8( enterpriseElectricity.getDes8() );
        enterpriseElectricityDTO.setDes9( enterpriseElectricity.getDes9() );
        enterpriseElectricityDTO.setDes10( enterpriseElectricity.getDes10() );

        return enterpriseElectricityDTO;
    }

    /**
     * A null list gives null and an empty list gives a new empty list. Order and size are kept,
     * and a null element becomes a null entry because toEntity returns null for it.
     */
    public List<EnterpriseElectricity> toEntity(List<EnterpriseElectricityDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The capacity is set to the source size so the list never grows while it is filled.
        List<EnterpriseElectricity> list = new ArrayList<EnterpriseElectricity>( dtoList.size() );
        for ( EnterpriseElectricityDTO enterpriseElectricityDTO : dtoList ) {
            list.add( toEntity( enterpriseElectricityDTO ) );
        }

        return list;
    }

    /**
     * Follows the same null, empty and element rules as the list toEntity, using toDTO on each
     * element.
     */
    public List<EnterpriseElectricityDTO> toDTO(List<EnterpriseElectricity> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<EnterpriseElectricityDTO> list = new ArrayList<EnterpriseElectricityDTO>( entityList.size() );
        for ( EnterpriseElectricity enterpriseElectricity : entityList ) {
            list.add( toDTO( enterpriseElectricity ) );
        }

        return list;
    }

    /**
     * Builds a new Page and leaves the input unchanged. Records go through the list mapper, so a
     * page of 10 DTOs with total 57, size 10 and current 3 yields 10 entities with the same three
     * values.
     */
    public Page<EnterpriseElectricity> toEntity(Page<EnterpriseElectricityDTO> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseElectricity> page1 = new Page<EnterpriseElectricity>();

        page1.setPages( page.getPages() );
        page1.setRecords( toEntity( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        // The orders are copied into a new ArrayList so that adding or removing sort items on one
        // page leaves the other untouched, though the OrderItem objects themselves are shared.
        List<OrderItem> list1 = page.getOrders();
        if ( list1 != null ) {
            page1.setOrders( new ArrayList<OrderItem>( list1 ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Mirrors the DTO-to-entity page conversion, sending the records through the list toDTO
     * instead.
     */
    public Page<EnterpriseElectricityDTO> toDTO(Page<EnterpriseElectricity> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseElectricityDTO> page1 = new Page<EnterpriseElectricityDTO>();

        page1.setPages( page.getPages() );
        page1.setRecords( toDTO( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        List<OrderItem> list1 = page.getOrders();
        if ( list1 != null ) {
            page1.setOrders( new ArrayList<OrderItem>( list1 ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Walks from the DTO to createBy to its id, returning null at the first missing link, so
     * toEntity can call it without null checks of its own.
     */
    private String dtoCreateById(EnterpriseElectricityDTO enterpriseElectricityDTO) {
        if ( enterpriseElectricityDTO == null ) {
            return null;
        }
        UserDTO createBy = enterpriseElectricityDTO.getCreateBy();
        if ( createBy == null ) {
            return null;
        }
        String id = createBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Performs the same null-safe walk as dtoCreateById, but reads updateBy.
     */
    private String dtoUpdateById(EnterpriseElectricityDTO enterpriseElectricityDTO) {
        if ( enterpriseElectricityDTO == null ) {
            return null;
        }
        UserDTO updateBy = enterpriseElectricityDTO.getUpdateBy();
        if ( updateBy == null ) {
            return null;
        }
        String id = updateBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Wraps the entity's creator id in a new UserDTO with only the id set. Any other UserDTO
     * fields keep whatever the constructor gives them.
     */
    protected UserDTO enterpriseElectricityToUserDTO(EnterpriseElectricity enterpriseElectricity) {
        if ( enterpriseElectricity == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseElectricity.getCreateBy() );

        return userDTO;
    }

    /**
     * Does the same as enterpriseElectricityToUserDTO for the updater id, with the same rule that
     * the wrapper is built even when the id is null.
     */
    protected UserDTO enterpriseElectricityToUserDTO1(EnterpriseElectricity enterpriseElectricity) {
        if ( enterpriseElectricity == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseElectricity.getUpdateBy() );

        return userDTO;
    }
}
