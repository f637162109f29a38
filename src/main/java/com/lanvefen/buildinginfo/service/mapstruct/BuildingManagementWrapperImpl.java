/*
 * Converts building records between the BuildingManagement entity and BuildingManagementDTO, one
 * at a time, as lists, and as MyBatis-Plus Page objects. The list overloads call the single-object
 * methods for each element, and the page overloads call the list overloads for the records while
 * copying the paging metadata. The entity keeps the park, creator and updater as plain id strings,
 * while the DTO holds nested ParkManagementDTO and UserDTO objects. toEntity reduces each nested
 * object to its id through null-safe helpers, and toDTO wraps each id in a new object that carries
 * only that id.
 */
package com.lanvefen.buildinginfo.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.buildinginfo.domain.BuildingManagement;
import com.lanvefen.buildinginfo.service.dto.BuildingManagementDTO;
import com.lanvefen.parkmanagement.service.dto.ParkManagementDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so callers get it by injection; the class has no fields, so
 * concurrent calls share no state.
 */
@Component
public class BuildingManagementWrapperImpl implements BuildingManagementWrapper {

    /**
     * A null list yields null rather than an empty list, and an empty list yields an empty list;
     * order is kept, and a null element becomes a null entry because the single-object toEntity
     * returns null for it.
     */
    public List<BuildingManagement> toEntity(List<BuildingManagementDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input up front, since exactly one entry is added per element.
        List<BuildingManagement> list = new ArrayList<BuildingManagement>( dtoList.size() );
        for ( BuildingManagementDTO buildingManagementDTO : dtoList ) {
            list.add( toEntity( buildingManagementDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: null gives null, order is kept, and null elements map to null
     * entries.
     */
    public List<BuildingManagementDTO> toDTO(List<BuildingManagement> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<BuildingManagementDTO> list = new ArrayList<BuildingManagementDTO>( entityList.size() );
        for ( BuildingManagement buildingManagement : entityList ) {
            list.add( toDTO( buildingManagement ) );
        }

        return list;
    }

    /**
     * Copies every paging field shown here one to one, so a page with current 2, size 10, total 35
     * and pages 4 comes out with those same numbers, holding entity records instead of DTOs.
     */
    public Page<BuildingManagement> toEntity(Page<BuildingManagementDTO> dtoPage) {
        if ( dtoPage == null ) {
            return null;
        }

        Page<BuildingManagement> page = new Page<BuildingManagement>();

        page.setPages( dtoPage.getPages() );
        // Goes through the list overload, so null records stay null instead of becoming an empty
        // list.
        page.setRecords( toEntity( dtoPage.getRecords() ) );
        page.setTotal( dtoPage.getTotal() );
        page.setSize( dtoPage.getSize() );
        page.setCurrent( dtoPage.getCurrent() );
        page.setSearchCount( dtoPage.isSearchCount() );
        page.setOptimizeCountSql( dtoPage.isOptimizeCountSql() );
        page.setHitCount( dtoPage.isHitCount() );
        // The orders are copied into a new ArrayList, so adding or removing sort items on one page
        // does not change the other, though both lists point to the same OrderItem objects. When
        // the source list is null, the new page keeps the orders it was built with.
        List<OrderItem> list = dtoPage.getOrders();
        if ( list != null ) {
            page.setOrders( new ArrayList<OrderItem>( list ) );
        }
        page.setCountId( dtoPage.getCountId() );
        page.setMaxLimit( dtoPage.getMaxLimit() );

        return page;
    }

    /**
     * Mirror of the page toEntity, with the records converted through the list toDTO.
     */
    public Page<BuildingManagementDTO> toDTO(Page<BuildingManagement> entityPage) {
        if ( entityPage == null ) {
            return null;
        }

        Page<BuildingManagementDTO> page = new Page<BuildingManagementDTO>();

        page.setPages( entityPage.getPages() );
        page.setRecords( toDTO( entityPage.getRecords() ) );
        page.setTotal( entityPage.getTotal() );
        page.setSize( entityPage.getSize() );
        page.setCurrent( entityPage.getCurrent() );
        page.setSearchCount( entityPage.isSearchCount() );
        page.setOptimizeCountSql( entityPage.isOptimizeCountSql() );
        page.setHitCount( entityPage.isHitCount() );
        List<OrderItem> list = entityPage.getOrders();
        if ( list != null ) {
            page.setOrders( new ArrayList<OrderItem>( list ) );
        }
        page.setCountId( entityPage.getCountId() );
        page.setMaxLimit( entityPage.getMaxLimit() );

        return page;
    }

    /**
     * Reduces the three nested objects to their ids and copies every other field listed here by
     * reference. Anything a nested ParkManagementDTO or UserDTO holds besides its id is dropped.
     */
    @Override
    public BuildingManagement toEntity(BuildingManagementDTO dto) {
        if ( dto == null ) {
            return null;
        }

        BuildingManagement buildingManagement = new BuildingManagement();

        // Null whenever the DTO has no park object or that object has no id.
        buildingManagement.setParkManagementId( dtoParkManagementId( dto ) );
        buildingManagement.setCreateBy( dtoCreateById( dto ) );
        buildingManagement.setUpdateBy( dtoUpdateById( dto ) );
        buildingManagement.setId( dto.getId() );
        buildingManagement.setCreateDate( dto.getCreateDate() );
        buildingManagement.setUpdateDate( dto.getUpdateDate() );
        buildingManagement.setDelFlag( dto.getDelFlag() );
        buildingManagement.setBuildingName( dto.getBuildingName() );
        buildingManagement.setBuildingLongitude( dto.getBuildingLongitude() );
        buildingManagement.setBuildingLatitude( dto.getBuildingLatitude() );
        buildingManagement.setBuildingContacts( dto.getBuildingContacts() );
        buildingManagement.setBuildingDescribe( dto.getBuildingDescribe() );
        buildingManagement.setBuildingNum( dto.getBuildingNum() );
        buildingManagement.setBuildingArea( dto.getBuildingArea() );
        buildingManagement.setBuildingIndustry( dto.getBuildingIndustry() );
        buildingManagement.setPlaceSelectName( dto.getPlaceSelectName() );
        buildingManagement.setPlace( dto.getPlace() );
        buildingManagement.setStreet( dto.getStreet() );
        buildingManagement.setPlaceDetailed( dto.getPlaceDetailed() );
        buildingManagement.setPlaceSelectType3( dto.getPlaceSelectType3() );
        buildingManagement.setPlaceSelectType4( dto.getPlaceSelectType4() );
        buildingManagement.setPlaceSelectType5( dto.getPlaceSelectType5() );
        buildingManagement.setPlaceSelectType6( dto.getPlaceSelectType6() );
        buildingManagement.setPicture( dto.getPicture() );
        buildingManagement.setNotes( dto.getNotes() );
        buildingManagement.setReserve2( dto.getReserve2() );
        buildingManagement.setReserve3( dto.getReserve3() );
        buildingManagement.setReserve4( dto.getReserve4() );
        buildingManagement.setReserve5( dto.getReserve5() );
        buildingManagement.setReserve6( dto.getReserve6() );
        buildingManagement.setReserve7( dto.getReserve7() );
        buildingManagement.setReserve8( dto.getReserve8() );
        buildingManagement.setReserve9( dto.getReserve9() );

        return buildingManagement;
    }

    /**
     * The park, creator and updater objects are never null here: each helper returns null only for
     * a null entity, which was ruled out above. For example, an entity with a null
     * parkManagementId gets a ParkManagementDTO whose id is null. So a DTO with a null park goes
     * to an entity with a null id and comes back with a non-null park that has a null id.
     */
    @Override
    public BuildingManagementDTO toDTO(BuildingManagement entity) {
        if ( entity == null ) {
            return null;
        }

        BuildingManagementDTO buildingManagementDTO = new BuildingManagementDTO();

        buildingManagementDTO.setParkManagement( buildingManagementToParkManagementDTO( entity ) );
        buildingManagementDTO.setCreateBy( buildingManagementToUserDTO( entity ) );
        buildingManagementDTO.setUpdateBy( buildingManagementToUserDTO1( entity ) );
        buildingManagementDTO.setId( entity.getId() );
        buildingManagementDTO.setCreateDate( entity.getCreateDate() );
        buildingManagementDTO.setUpdateDate( entity.getUpdateDate() );
        buildingManagementDTO.setDelFlag( entity.getDelFlag() );
        buildingManagementDTO.setBuildingName( entity.getBuildingName() );
        buildingManagementDTO.setBuildingLongitude( entity.getBuildingLongitude() );
        buildingManagementDTO.setBuildingLatitude( entity.getBuildingLatitude() );
        buildingManagementDTO.setBuildingContacts( entity.getBuildingContacts() );
        buildingManagementDTO.setBuildingDescribe( entity.getBuildingDescribe() );
        buildingManagementDTO.setBuildingNum( entity.getBuildingNum() );
        buildingManagementDTO.setBuildingArea( entity.getBuildingArea() );
        buildingManagementDTO.setBuildingIndustry( entity.getBuildingIndustry() );
        buildingManagementDTO.setPlaceSelectName( entity.getPlaceSelectName() );
        buildingManagementDTO.setPlace( entity.getPlace() );
        buildingManagementDTO.setStreet( entity.getStreet() );
        buildingManagementDTO.setPlaceDetailed( entity.getPlaceDetailed() );
        buildingManagementDTO.setPlaceSelectType3( entity.getPlaceSelectType3() );
        buildingManagementDTO.setPlaceSelectType4( entity.getPlaceSelectType4() );
        buildingManagementDTO.setPlaceSelectType5( entity.getPlaceSelectType5() );
        buildingManagementDTO.setPlaceSelectType6( entity.getPlaceSelectType6() );
        buildingManagementDTO.setPicture( entity.getPicture() );
        buildingManagementDTO.setNotes( entity.getNotes() );
        buildingManagementDTO.setReserve2( entity.getReserve2() );
        buildingManagementDTO.setReserve3( entity.getReserve3() );
        buildingManagementDTO.setReserve4( entity.getReserve4() );
        buildingManagementDTO.setReserve5( entity.getReserve5() );
        buildingManagementDTO.setReserve6( entity.getReserve6() );
        buildingManagementDTO.setReserve7( entity.getReserve7() );
        buildingManagementDTO.setReserve8( entity.getReserve8() );
        buildingManagementDTO.setReserve9( entity.getReserve9() );

        return buildingManagementDTO;
    }

    /**
     * Walks the chain from DTO to park to id and returns null at the first missing link, so a
     * missing park never throws.
     */
    private String dtoParkManagementId(BuildingManagementDTO buildingManagementDTO) {
        if ( buildingManagementDTO == null ) {
            return null;
        }
        ParkManagementDTO parkManagement = buildingManagementDTO.getParkManagement();
        if ( parkManagement == null ) {
            return null;
        }
        String id = parkManagement.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same null-safe walk as the park id, through the creator UserDTO.
     */
    private String dtoCreateById(BuildingManagementDTO buildingManagementDTO) {
        if ( buildingManagementDTO == null ) {
            return null;
        }
        UserDTO createBy = buildingManagementDTO.getCreateBy();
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
     * Same null-safe walk through the updater UserDTO; it is kept separate from the creator lookup
     * because it reads a different property.
     */
    private String dtoUpdateById(BuildingManagementDTO buildingManagementDTO) {
        if ( buildingManagementDTO == null ) {
            return null;
        }
        UserDTO updateBy = buildingManagementDTO.getUpdateBy();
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
     * Builds a ParkManagementDTO that holds only the id; its other fields stay at whatever a new
     * ParkManagementDTO holds.
     */
    protected ParkManagementDTO buildingManagementToParkManagementDTO(BuildingManagement buildingManagement) {
        if ( buildingManagement == null ) {
            return null;
        }

        ParkManagementDTO parkManagementDTO = new ParkManagementDTO();

        parkManagementDTO.setId( buildingManagement.getParkManagementId() );

        return parkManagementDTO;
    }

    /**
     * Wraps the creator id in a new UserDTO, and nothing else about the user is filled in.
     */
    protected UserDTO buildingManagementToUserDTO(BuildingManagement buildingManagement) {
        if ( buildingManagement == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( buildingManagement.getCreateBy() );

        return userDTO;
    }

    /**
     * Same as the creator wrapper but reads updateBy; it needs its own method because the source
     * property differs while the target type is the same.
     */
    protected UserDTO buildingManagementToUserDTO1(BuildingManagement buildingManagement) {
        if ( buildingManagement == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( buildingManagement.getUpdateBy() );

        return userDTO;
    }
}
