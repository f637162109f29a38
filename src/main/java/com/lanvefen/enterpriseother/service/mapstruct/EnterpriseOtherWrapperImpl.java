/*
 * Converts enterprise "other" records between the EnterpriseOther entity and EnterpriseOtherDTO,
 * one at a time, as lists, or as MyBatis-Plus Page objects. The list and page methods build new
 * containers and hand each element to the single-object toEntity/toDTO methods. The page methods
 * also copy every paging field shown. The single-object methods copy fields by matching getter and
 * setter, except the audit users: the DTO holds createBy/updateBy as UserDTO objects and the
 * entity holds them as plain id strings, so the private and protected helpers flatten or rebuild
 * them. A null argument at any level returns null.
 */
package com.lanvefen.enterpriseother.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterpriseother.domain.EnterpriseOther;
import com.lanvefen.enterpriseother.service.dto.EnterpriseOtherDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class EnterpriseOtherWrapperImpl implements EnterpriseOtherWrapper {

    /**
     * Keeps the input order and size, and a null element in the list becomes a null entity,
     * because toEntity(EnterpriseOtherDTO) returns null for null.
     */
    public List<EnterpriseOther> toEntity(List<EnterpriseOtherDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is presized to the input size, so appending never has to grow it.
        List<EnterpriseOther> list = new ArrayList<EnterpriseOther>( dtoList.size() );
        for ( EnterpriseOtherDTO enterpriseOtherDTO : dtoList ) {
            list.add( toEntity( enterpriseOtherDTO ) );
        }

        return list;
    }

    /**
     * Mirror of the list toEntity: the same order and size are kept, and null elements stay null
     * through toDTO(EnterpriseOther).
     */
    public List<EnterpriseOtherDTO> toDTO(List<EnterpriseOther> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<EnterpriseOtherDTO> list = new ArrayList<EnterpriseOtherDTO>( entityList.size() );
        for ( EnterpriseOther enterpriseOther : entityList ) {
            list.add( toDTO( enterpriseOther ) );
        }

        return list;
    }

    /**
     * Builds a fresh Page rather than reusing the input. For example, a page with current 2, size
     * 10, total 35 and 10 DTO records becomes a page with the same numbers and 10 entities.
     */
    public Page<EnterpriseOther> toEntity(Page<EnterpriseOtherDTO> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseOther> page1 = new Page<EnterpriseOther>();

        page1.setPages( page.getPages() );
        page1.setRecords( toEntity( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        // When the source orders are null, the new page keeps its own default orders instead of
        // being given null.
        List<OrderItem> list1 = page.getOrders();
        if ( list1 != null ) {
            // The order list is copied so the two pages do not share one list object, but the
            // OrderItem elements inside it are shared.
            page1.setOrders( new ArrayList<OrderItem>( list1 ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Mirror of toEntity(Page): the paging fields are copied and the records are converted element
     * by element through toDTO(List).
     */
    public Page<EnterpriseOtherDTO> toDTO(Page<EnterpriseOther> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseOtherDTO> page1 = new Page<EnterpriseOtherDTO>();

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
     * A field added to both classes needs a line here and a matching line in toDTO, because the
     * fields are copied one by one.
     */
    @Override
    public EnterpriseOther toEntity(EnterpriseOtherDTO dto) {
        if ( dto == null ) {
            return null;
        }

        EnterpriseOther enterpriseOther = new EnterpriseOther();

        // Only the user ids reach the entity. Each helper returns null when the UserDTO or its id
        // is null.
        enterpriseOther.setCreateBy( dtoCreateById( dto ) );
        enterpriseOther.setUpdateBy( dtoUpdateById( dto ) );
        enterpriseOther.setId( dto.getId() );
        enterpriseOther.setCreateDate( dto.getCreateDate() );
        enterpriseOther.setUpdateDate( dto.getUpdateDate() );
        enterpriseOther.setDelFlag( dto.getDelFlag() );
        enterpriseOther.setQyId( dto.getQyId() );
        enterpriseOther.setPayTime( dto.getPayTime() );
        enterpriseOther.setCarNum( dto.getCarNum() );
        enterpriseOther.setElectricityConsumption( dto.getElectricityConsumption() );
        enterpriseOther.setIsListed( dto.getIsListed() );
        enterpriseOther.setIsFinancing( dto.getIsFinancing() );
        enterpriseOther.setIsHigh( dto.getIsHigh() );
        enterpriseOther.setIsCompetition( dto.getIsCompetition() );
        enterpriseOther.setEqNum( dto.getEqNum() );
        enterpriseOther.setIsExpired( dto.getIsExpired() );
        enterpriseOther.setDes1( dto.getDes1() );
        enterpriseOther.setDes2( dto.getDes2() );
        enterpriseOther.setDes3( dto.getDes3() );
        enterpriseOther.setDes4( dto.getDes4() );
        enterpriseOther.setDes5( dto.getDes5() );
        enterpriseOther.setDes6( dto.getDes6() );
        enterpriseOther.setDes7( dto.getDes7() );
        enterpriseOther.setDes8( dto.getDes8() );
        enterpriseOther.setDes9( dto.getDes9() );
        enterpriseOther.setDes10( dto.getDes10() );

        return enterpriseOther;
    }

    /**
     * Field for field, the reverse of toEntity(EnterpriseOtherDTO), except for the audit users.
     */
    @Override
    public EnterpriseOtherDTO toDTO(EnterpriseOther entity) {
        if ( entity == null ) {
            return null;
        }

        EnterpriseOtherDTO enterpriseOtherDTO = new EnterpriseOtherDTO();

        // The audit users always come back as non-null UserDTO objects with only the id set. An
        // entity whose createBy is null gives a UserDTO whose id is null, not a null createBy.
        // Converting back with toEntity still gives a null id.
        enterpriseOtherDTO.setCreateBy( enterpriseOtherToUserDTO( entity ) );
        enterpriseOtherDTO.setUpdateBy( enterpriseOtherToUserDTO1( entity ) );
        enterpriseOtherDTO.setId( entity.getId() );
        enterpriseOtherDTO.setCreateDate( entity.getCreateDate() );
        enterpriseOtherDTO.setUpdateDate( entity.getUpdateDate() );
        enterpriseOtherDTO.setDelFlag( entity.getDelFlag() );
        enterpriseOtherDTO.setQyId( entity.getQyId() );
        enterpriseOtherDTO.setPayTime( entity.getPayTime() );
        enterpriseOtherDTO.setCarNum( entity.getCarNum() );
        enterpriseOtherDTO.setElectricityConsumption( entity.getElectricityConsumption() );
        enterpriseOtherDTO.setIsListed( entity.getIsListed() );
        enterpriseOtherDTO.setIsFinancing( entity.getIsFinancing() );
        enterpriseOtherDTO.setIsHigh( entity.getIsHigh() );
        enterpriseOtherDTO.setIsCompetition( entity.getIsCompetition() );
        enterpriseOtherDTO.setEqNum( entity.getEqNum() );
        enterpriseOtherDTO.setIsExpired( entity.getIsExpired() );
        enterpriseOtherDTO.setDes1( entity.getDes1() );
        enterpriseOtherDTO.setDes2( entity.getDes2() );
        enterpriseOtherDTO.setDes3( entity.getDes3() );
        enterpriseOtherDTO.setDes4( entity.getDes4() );
        enterpriseOtherDTO.setDes5( entity.getDes5() );
        enterpriseOtherDTO.setDes6( entity.getDes6() );
        enterpriseOtherDTO.setDes7( entity.getDes7() );
        enterpriseOtherDTO.setDes8( entity.getDes8() );
        enterpriseOtherDTO.setDes9( entity.getDes9() );
        enterpriseOtherDTO.setDes10( entity.getDes10() );

        return enterpriseOtherDTO;
    }

    /**
     * Walks dto, then createBy, then id, and stops at the first null so that a missing user never
     * throws.
     */
    private String dtoCreateById(EnterpriseOtherDTO enterpriseOtherDTO) {
        if ( enterpriseOtherDTO == null ) {
            return null;
        }
        UserDTO createBy = enterpriseOtherDTO.getCreateBy();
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
     * Same null-safe walk as dtoCreateById, but through updateBy.
     */
    private String dtoUpdateById(EnterpriseOtherDTO enterpriseOtherDTO) {
        if ( enterpriseOtherDTO == null ) {
            return null;
        }
        UserDTO updateBy = enterpriseOtherDTO.getUpdateBy();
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
     * Only the id of the new UserDTO is filled in. Every other UserDTO field keeps its default, so
     * callers cannot read user details from a converted DTO.
     */
    protected UserDTO enterpriseOtherToUserDTO(EnterpriseOther enterpriseOther) {
        if ( enterpriseOther == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseOther.getCreateBy() );

        return userDTO;
    }

    /**
     * Same as enterpriseOtherToUserDTO, but it wraps the entity's updateBy id.
     */
    protected UserDTO enterpriseOtherToUserDTO1(EnterpriseOther enterpriseOther) {
        if ( enterpriseOther == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseOther.getUpdateBy() );

        return userDTO;
    }
}
