/*
 * Converts park-management data between the DTO and the entity, as single records, as lists and as
 * MyBatis-Plus pages. The single-record methods copy each field one-to-one except the audit users:
 * the DTO holds createBy and updateBy as UserDTO objects, while the entity holds only their id
 * strings. The private helpers flatten a UserDTO to its id going in, and the protected ones wrap
 * an id in a bare UserDTO coming out. List methods call the single-record methods per element, and
 * page methods call the list methods for their records while copying the paging metadata. Every
 * method returns null for null input rather than an empty object.
 */
package com.lanvefen.parkmanagement.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.parkmanagement.domain.ParkManagement;
import com.lanvefen.parkmanagement.service.dto.ParkManagementDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it is injected wherever ParkManagementWrapper is requested; it
 * has no fields, so one instance serves every call.
 */
@Component
public class ParkManagementWrapperImpl implements ParkManagementWrapper{

    @Override
    public ParkManagement toEntity(ParkManagementDTO dto) {
        // A null DTO yields a null entity, not an empty one, so callers must check before saving.
        if ( dto == null ) {
            return null;
        }

        ParkManagement parkManagement = new ParkManagement();

        // Only the user's id survives: a DTO whose createBy is a UserDTO with id "u1" gives the
        // entity createBy "u1", and any other UserDTO fields are dropped.
        parkManagement.setCreateBy( dtoCreateById( dto ) );
        parkManagement.setUpdateBy( dtoUpdateById( dto ) );
        // The remaining fields share names on both sides and are copied by reference; a field
        // added to both classes must also be added here and in toDTO, or it stays null with
        // nothing reporting it.
        parkManagement.setId( dto.getId() );
        parkManagement.setCreateDate( dto.getCreateDate() );
        parkManagement.setUpdateDate( dto.getUpdateDate() );
        parkManagement.setDelFlag( dto.getDelFlag() );
        parkManagement.setParkName( dto.getParkName() );
        parkManagement.setPlaceSelectName( dto.getPlaceSelectName() );
        parkManagement.setPlace( dto.getPlace() );
        parkManagement.setStreet( dto.getStreet() );
        parkManagement.setPlaceDetailed( dto.getPlaceDetailed() );
        parkManagement.setPlaceSelectType3( dto.getPlaceSelectType3() );
        parkManagement.setPlaceSelectType4( dto.getPlaceSelectType4() );
        parkManagement.setPlaceSelectType5( dto.getPlaceSelectType5() );
        parkManagement.setPlaceSelectType6( dto.getPlaceSelectType6() );
        parkManagement.setPropertyName( dto.getPropertyName() );
        parkManagement.setPropertyPerson( dto.getPropertyPerson() );
        parkManagement.setPropertyPhone( dto.getPropertyPhone() );
        parkManagement.setLongitude( dto.getLongitude() );
        parkManagement.setLatitude( dto.getLatitude() );
        parkManagement.setReserve( dto.getReserve() );
        parkManagement.setReserve1( dto.getReserve1() );
        parkManagement.setReserve2( dto.getReserve2() );
        parkManagement.setReserve3( dto.getReserve3() );
        parkManagement.setReserve4( dto.getReserve4() );
        parkManagement.setReserve5( dto.getReserve5() );
        parkManagement.setReserve6( dto.getReserve6() );
        parkManagement.setReserve7( dto.getReserve7() );
        parkManagement.setReserve8( dto.getReserve8() );
        parkManagement.setReserve9( dto.getReserve9() );
        parkManagement.setReserve10( dto.getReserve10() );

        return parkManagement;
    }

    @Override
    public ParkManagementDTO toDTO(ParkManagement entity) {
        if ( entity == null ) {
            return null;
        }

        ParkManagementDTO parkManagementDTO = new ParkManagementDTO();

        // The helper is passed a non-null entity, so createBy is never null in the result: an
        // entity whose createBy is null gives a UserDTO whose id is null.
        parkManagementDTO.setCreateBy( parkManagementToUserDTO( entity ) );
        parkManagementDTO.setUpdateBy( parkManagementToUserDTO1( entity ) );
        parkManagementDTO.setId( entity.getId() );
        parkManagementDTO.setCreateDate( entity.getCreateDate() );
        parkManagementDTO.setUpdateDate( entity.getUpdateDate() );
        parkManagementDTO.setDelFlag( entity.getDelFlag() );
        parkManagementDTO.setParkName( entity.getParkName() );
        parkManagementDTO.setPlaceSelectName( entity.getPlaceSelectName() );
        parkManagementDTO.setPlace( entity.getPlace() );
        parkManagementDTO.setStreet( entity.getStreet() );
        parkManagementDTO.setPlaceDetailed( entity.getPlaceDetailed() );
        parkManagementDTO.setPlaceSelectType3( entity.getPlaceSelectType3() );
        parkManagementDTO.setPlaceSelectType4( entity.getPlaceSelectType4() );
        parkManagementDTO.setPlaceSelectType5( entity.getPlaceSelectType5() );
        parkManagementDTO.setPlaceSelectType6( entity.getPlaceSelectType6() );
        parkManagementDTO.setPropertyName( entity.getPropertyName() );
        parkManagementDTO.setPropertyPerson( entity.getPropertyPerson() );
        parkManagementDTO.setPropertyPhone( entity.getPropertyPhone() );
        parkManagementDTO.setLongitude( entity.getLongitude() );
        parkManagementDTO.setLatitude( entity.getLatitude() );
        parkManagementDTO.setReserve( entity.getReserve() );
        parkManagementDTO.setReserve1( entity.getReserve1() );
        parkManagementDTO.setReserve2( entity.getReserve2() );
        parkManagementDTO.setReserve3( entity.getReserve3() );
        parkManagementDTO.setReserve4( entity.getReserve4() );
        parkManagementDTO.setReserve5( entity.getReserve5() );
        parkManagementDTO.setReserve6( entity.getReserve6() );
        parkManagementDTO.setReserve7( entity.getReserve7() );
        parkManagementDTO.setReserve8( entity.getReserve8() );
        parkManagementDTO.setReserve9( entity.getReserve9() );
        parkManagementDTO.setReserve10( entity.getReserve10() );

        return parkManagementDTO;
    }

    /**
     * Each element goes through the single-record toEntity, so a null element becomes a null
     * element and an empty list becomes a new empty list; the list is sized to the input up front.
     */
    public List<ParkManagement> toEntity(List<ParkManagementDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<ParkManagement> list = new ArrayList<ParkManagement>( dtoList.size() );
        for ( ParkManagementDTO parkManagementDTO : dtoList ) {
            list.add( toEntity( parkManagementDTO ) );
        }

        return list;
    }

    /**
     * The same element-by-element path as the entity list, but through toDTO.
     */
    public List<ParkManagementDTO> toDTO(List<ParkManagement> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<ParkManagementDTO> list = new ArrayList<ParkManagementDTO>( entityList.size() );
        for ( ParkManagement parkManagement : entityList ) {
            list.add( toDTO( parkManagement ) );
        }

        return list;
    }

    /**
     * A fresh Page receives the source's paging metadata, and its records are converted through
     * the list toEntity, so a null records list stays null.
     */
    public Page<ParkManagement> toEntity(Page<ParkManagementDTO> page) {
        if ( page == null ) {
            return null;
        }

        Page<ParkManagement> page1 = new Page<ParkManagement>();

        page1.setPages( page.getPages() );
        page1.setRecords( toEntity( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        // The orders list is copied into a new ArrayList, so adding to or removing from the
        // result's orders leaves the source page's list unchanged, though the OrderItem objects
        // are shared; null orders leave the new Page's default in place.
        List<OrderItem> orders = page.getOrders();
        if ( orders != null ) {
            page1.setOrders( new ArrayList<OrderItem>( orders ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Mirrors the entity page conversion, with records going through the list toDTO; it is the
     * usual way to turn a query result page into a response page.
     */
    public Page<ParkManagementDTO> toDTO(Page<ParkManagement> page) {
        if ( page == null ) {
            return null;
        }

        Page<ParkManagementDTO> page1 = new Page<ParkManagementDTO>();

        page1.setPages( page.getPages() );
        page1.setRecords( toDTO( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        List<OrderItem> orders = page.getOrders();
        if ( orders != null ) {
            page1.setOrders( new ArrayList<OrderItem>( orders ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Each step returns null when its link is missing: a null DTO, a null createBy, or a UserDTO
     * without an id all give the entity a null createBy.
     */
    private String dtoCreateById(ParkManagementDTO parkManagementDTO) {
        if ( parkManagementDTO == null ) {
            return null;
        }
        UserDTO createBy = parkManagementDTO.getCreateBy();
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
     * The same null chain as dtoCreateById, following updateBy instead.
     */
    private String dtoUpdateById(ParkManagementDTO parkManagementDTO) {
        if ( parkManagementDTO == null ) {
            return null;
        }
        UserDTO updateBy = parkManagementDTO.getUpdateBy();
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
     * Builds a UserDTO holding only the id taken from the entity's createBy; the other UserDTO
     * fields stay at their defaults, so a name or other detail is not filled in here.
     */
    protected UserDTO parkManagementToUserDTO(ParkManagement parkManagement) {
        if ( parkManagement == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( parkManagement.getCreateBy() );

        return userDTO;
    }

    /**
     * The same as parkManagementToUserDTO but taking the id from updateBy.
     */
    protected UserDTO parkManagementToUserDTO1(ParkManagement parkManagement) {
        if ( parkManagement == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( parkManagement.getUpdateBy() );

        return userDTO;
    }
}
