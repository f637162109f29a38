/*
 * Converts enterprise-demand records between entity and DTO form, one at a time, as lists, and as
 * MyBatis-Plus pages. The list and page methods delegate to the single-object methods element by
 * element. The creator and updater are plain id strings on the entity but UserDTO objects holding
 * only that id on the DTO. They are wrapped on the way out and flattened back to ids on the way
 * in. Every method here returns null for null input.
 */
package com.lanvefen.enterprisedemands.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterprisedemands.domain.EnterpriseDemands;
import com.lanvefen.enterprisedemands.service.dto.EnterpriseDemandsDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Being a Spring component makes this the bean injected wherever EnterpriseDemandsWrapper is
 * autowired.
 */
@Component
public class EnterpriseDemandsWrapperImpl implements EnterpriseDemandsWrapper {

    @Override
    public EnterpriseDemands toEntity(EnterpriseDemandsDTO dto) {
        if ( dto == null ) {
            return null;
        }

        EnterpriseDemands enterpriseDemands = new EnterpriseDemands();

        // Only the nested user's id is kept, so a DTO with no creator, or a creator without an id,
        // gives a null createBy on the entity.
        enterpriseDemands.setCreateBy( dtoCreateById( dto ) );
        enterpriseDemands.setUpdateBy( dtoUpdateById( dto ) );
        // The remaining fields are copied by name, so a field added to both classes must also be
        // added here and in toDTO.
        enterpriseDemands.setId( dto.getId() );
        enterpriseDemands.setCreateDate( dto.getCreateDate() );
        enterpriseDemands.setUpdateDate( dto.getUpdateDate() );
        enterpriseDemands.setDelFlag( dto.getDelFlag() );
        enterpriseDemands.setTitle( dto.getTitle() );
        enterpriseDemands.setContent( dto.getContent() );
        enterpriseDemands.setState( dto.getState() );
        enterpriseDemands.setResult( dto.getResult() );
        enterpriseDemands.setDes1( dto.getDes1() );
        enterpriseDemands.setDes2( dto.getDes2() );
        enterpriseDemands.setDes3( dto.getDes3() );
        enterpriseDemands.setDes4( dto.getDes4() );
        enterpriseDemands.setDes5( dto.getDes5() );
        enterpriseDemands.setDes6( dto.getDes6() );
        enterpriseDemands.setDes7( dto.getDes7() );
        enterpriseDemands.setDes8( dto.getDes8() );

        return enterpriseDemands;
    }

    @Override
    public EnterpriseDemandsDTO toDTO(EnterpriseDemands entity) {
        if ( entity == null ) {
            return null;
        }

        EnterpriseDemandsDTO enterpriseDemandsDTO = new EnterpriseDemandsDTO();

        // A UserDTO is always built, even when the entity's createBy is null. For example, "u1"
        // becomes a UserDTO with id "u1", and null becomes a UserDTO with a null id, so the DTO's
        // createBy is never null here.
        enterpriseDemandsDTO.setCreateBy( enterpriseDemandsToUserDTO( entity ) );
        enterpriseDemandsDTO.setUpdateBy( enterpriseDemandsToUserDTO1( entity ) );
        enterpriseDemandsDTO.setId( entity.getId() );
        enterpriseDemandsDTO.setCreateDate( entity.getCreateDate() );
        enterpriseDemandsDTO.setUpdateDate( entity.getUpdateDate() );
        enterpriseDemandsDTO.setDelFlag( entity.getDelFlag() );
        enterpriseDemandsDTO.setTitle( entity.getTitle() );
        enterpriseDemandsDTO.setContent( entity.getContent() );
        enterpriseDemandsDTO.setState( entity.getState() );
        enterpriseDemandsDTO.setResult( entity.getResult() );
        enterpriseDemandsDTO.setDes1( entity.getDes1() );
        enterpriseDemandsDTO.setDes2( entity.getDes2() );
        enterpriseDemandsDTO.setDes3( entity.getDes3() );
        enterpriseDemandsDTO.setDes4( entity.getDes4() );
        enterpriseDemandsDTO.setDes5( entity.getDes5() );
        enterpriseDemandsDTO.setDes6( entity.getDes6() );
        enterpriseDemandsDTO.setDes7( entity.getDes7() );
        enterpriseDemandsDTO.setDes8( entity.getDes8() );

        return enterpriseDemandsDTO;
    }

    public List<EnterpriseDemands> toEntity(List<EnterpriseDemandsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is presized to the input. A null element maps to null at the same position, so
        // the size and order are kept.
        List<EnterpriseDemands> list = new ArrayList<EnterpriseDemands>( dtoList.size() );
        for ( EnterpriseDemandsDTO enterpriseDemandsDTO : dtoList ) {
            list.add( toEntity( enterpriseDemandsDTO ) );
        }

        return list;
    }

    public List<EnterpriseDemandsDTO> toDTO(List<EnterpriseDemands> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // This mirrors the list toEntity: same size, same order, and null elements stay null.
        List<EnterpriseDemandsDTO> list = new ArrayList<EnterpriseDemandsDTO>( entityList.size() );
        for ( EnterpriseDemands enterpriseDemands : entityList ) {
            list.add( toDTO( enterpriseDemands ) );
        }

        return list;
    }

    /**
     * Copies the paging metadata as it stands and converts only the records, so a page round-trips
     * with its total, size and current unchanged.
     */
    public Page<EnterpriseDemands> toEntity(Page<EnterpriseDemandsDTO> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseDemands> page1 = new Page<EnterpriseDemands>();

        page1.setPages( page.getPages() );
        // If the source records are null, the list toEntity returns null and the new page gets
        // null records.
        page1.setRecords( toEntity( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        List<OrderItem> list1 = page.getOrders();
        // Orders are copied into a new ArrayList, so changing one page's order list later does not
        // touch the other, though the OrderItem objects are shared. Null orders leave the new
        // page's default list in place.
        if ( list1 != null ) {
            page1.setOrders( new ArrayList<OrderItem>( list1 ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * This is the same copy as the entity-page toEntity in the other direction, with the records
     * converted through the list toDTO.
     */
    public Page<EnterpriseDemandsDTO> toDTO(Page<EnterpriseDemands> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseDemandsDTO> page1 = new Page<EnterpriseDemandsDTO>();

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
     * Walks from the DTO to createBy to its id and returns null as soon as any link is null. This
     * lets toEntity call it without guarding.
     */
    private String dtoCreateById(EnterpriseDemandsDTO enterpriseDemandsDTO) {
        if ( enterpriseDemandsDTO == null ) {
            return null;
        }
        UserDTO createBy = enterpriseDemandsDTO.getCreateBy();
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
     * Follows the same null-short-circuit walk as dtoCreateById, but through updateBy.
     */
    private String dtoUpdateById(EnterpriseDemandsDTO enterpriseDemandsDTO) {
        if ( enterpriseDemandsDTO == null ) {
            return null;
        }
        UserDTO updateBy = enterpriseDemandsDTO.getUpdateBy();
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
     * Fills only the id from the entity's createBy. Every other UserDTO field stays at its
     * default, so callers get an id-only user.
     */
    protected UserDTO enterpriseDemandsToUserDTO(EnterpriseDemands enterpriseDemands) {
        if ( enterpriseDemands == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseDemands.getCreateBy() );

        return userDTO;
    }

    /**
     * Works like enterpriseDemandsToUserDTO but reads updateBy. Feeding the result back through
     * dtoUpdateById restores the same id string.
     */
    protected UserDTO enterpriseDemandsToUserDTO1(EnterpriseDemands enterpriseDemands) {
        if ( enterpriseDemands == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseDemands.getUpdateBy() );

        return userDTO;
    }
}
