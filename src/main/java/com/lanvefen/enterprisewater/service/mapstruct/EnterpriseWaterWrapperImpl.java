/*
 * Converts enterprise water records between the DTO and entity forms, singly, as lists and as
 * MyBatis-Plus pages. The single-object methods do the field copying, and the list and page
 * methods delegate to them per element. The two forms differ only in the creator and updater: the
 * DTO holds them as UserDTO objects, while the entity holds just their id strings. The private and
 * protected helpers do that flattening and wrapping. Every method returns null for a null
 * argument.
 */
package com.lanvefen.enterprisewater.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.enterprisewater.domain.EnterpriseWater;
import com.lanvefen.enterprisewater.service.dto.EnterpriseWaterDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class EnterpriseWaterWrapperImpl implements EnterpriseWaterWrapper {

    @Override
    public EnterpriseWater toEntity(EnterpriseWaterDTO dto) {
        if ( dto == null ) {
            return null;
        }

        EnterpriseWater enterpriseWater = new EnterpriseWater();

        // The UserDTO is reduced to its id, so any other UserDTO fields are lost on the way to the
        // entity.
        enterpriseWater.setCreateBy( dtoCreateById( dto ) );
        enterpriseWater.setUpdateBy( dtoUpdateById( dto ) );
        enterpriseWater.setId( dto.getId() );
        enterpriseWater.setCreateDate( dto.getCreateDate() );
        enterpriseWater.setUpdateDate( dto.getUpdateDate() );
        enterpriseWater.setDelFlag( dto.getDelFlag() );
        enterpriseWater.setQyId( dto.getQyId() );
        enterpriseWater.setStime( dto.getStime() );
        enterpriseWater.setEtime( dto.getEtime() );
        enterpriseWater.setAmount( dto.getAmount() );
        enterpriseWater.setIsPay( dto.getIsPay() );
        enterpriseWater.setDes1( dto.getDes1() );
        enterpriseWater.setDes2( dto.getDes2() );
        enterpriseWater.setDes3( dto.getDes3() );
        enterpriseWater.setDes4( dto.getDes4() );
        enterpriseWater.setDes5( dto.getDes5() );
        enterpriseWater.setDes6( dto.getDes6() );
        enterpriseWater.setDes7( dto.getDes7() );
        enterpriseWater.setDes8( dto.getDes8() );
        enterpriseWater.setDes9( dto.getDes9() );
        enterpriseWater.setDes10( dto.getDes10() );

        return enterpriseWater;
    }

    @Override
    public EnterpriseWaterDTO toDTO(EnterpriseWater entity) {
        if ( entity == null ) {
            return null;
        }

        EnterpriseWaterDTO enterpriseWaterDTO = new EnterpriseWaterDTO();

        // A UserDTO is built even when the entity's creator id is null. For example, an entity
        // with createBy null gives a DTO whose createBy is a UserDTO with a null id. Mapping that
        // DTO back through toEntity gives null again.
        enterpriseWaterDTO.setCreateBy( enterpriseWaterToUserDTO( entity ) );
        enterpriseWaterDTO.setUpdateBy( enterpriseWaterToUserDTO1( entity ) );
        enterpriseWaterDTO.setId( entity.getId() );
        enterpriseWaterDTO.setCreateDate( entity.getCreateDate() );
        enterpriseWaterDTO.setUpdateDate( entity.getUpdateDate() );
        enterpriseWaterDTO.setDelFlag( entity.getDelFlag() );
        enterpriseWaterDTO.setQyId( entity.getQyId() );
        enterpriseWaterDTO.setStime( entity.getStime() );
        enterpriseWaterDTO.setEtime( entity.getEtime() );
        enterpriseWaterDTO.setAmount( entity.getAmount() );
        enterpriseWaterDTO.setIsPay( entity.getIsPay() );
        enterpriseWaterDTO.setDes1( entity.getDes1() );
        enterpriseWaterDTO.setDes2( entity.getDes2() );
        enterpriseWaterDTO.setDes3( entity.getDes3() );
        enterpriseWaterDTO.setDes4( entity.getDes4() );
        enterpriseWaterDTO.setDes5( entity.getDes5() );
        enterpriseWaterDTO.setDes6( entity.getDes6() );
        enterpriseWaterDTO.setDes7( entity.getDes7() );
        enterpriseWaterDTO.setDes8( entity.getDes8() );
        enterpriseWaterDTO.setDes9( entity.getDes9() );
        enterpriseWaterDTO.setDes10( entity.getDes10() );

        return enterpriseWaterDTO;
    }

    /**
     * Keeps the input order and sizes the new list to match. A null element maps to a null entry
     * rather than being skipped, because toEntity(EnterpriseWaterDTO) returns null for it.
     */
    public List<EnterpriseWater> toEntity(List<EnterpriseWaterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<EnterpriseWater> list = new ArrayList<EnterpriseWater>( dtoList.size() );
        for ( EnterpriseWaterDTO enterpriseWaterDTO : dtoList ) {
            list.add( toEntity( enterpriseWaterDTO ) );
        }

        return list;
    }

    /**
     * Element-wise counterpart of the list toEntity: same order, same size, and null elements stay
     * null.
     */
    public List<EnterpriseWaterDTO> toDTO(List<EnterpriseWater> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<EnterpriseWaterDTO> list = new ArrayList<EnterpriseWaterDTO>( entityList.size() );
        for ( EnterpriseWater enterpriseWater : entityList ) {
            list.add( toDTO( enterpriseWater ) );
        }

        return list;
    }

    /**
     * Rebuilds the page around converted records and copies the paging metadata unchanged, so
     * total, size and current still describe the same query.
     */
    public Page<EnterpriseWater> toEntity(Page<EnterpriseWaterDTO> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseWater> page1 = new Page<EnterpriseWater>();

        page1.setPages( page.getPages() );
        // The records go through the list toEntity, so a null record list stays null.
        page1.setRecords( toEntity( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        List<OrderItem> orders = page.getOrders();
        // The orders are copied into a new list, so changing the sort items on one page does not
        // change the other. When the source orders are null, the new page keeps whatever orders
        // its constructor set.
        if ( orders != null ) {
            page1.setOrders( new ArrayList<OrderItem>( orders ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Mirror of the page toEntity. It is the form a service page result takes on its way to the
     * DTO side, with records converted by the list toDTO.
     */
    public Page<EnterpriseWaterDTO> toDTO(Page<EnterpriseWater> page) {
        if ( page == null ) {
            return null;
        }

        Page<EnterpriseWaterDTO> page1 = new Page<EnterpriseWaterDTO>();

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
     * Walks DTO, then createBy, then id, and returns null as soon as any link is missing, so a DTO
     * without a creator yields a null createBy on the entity instead of an exception.
     */
    private String dtoCreateById(EnterpriseWaterDTO enterpriseWaterDTO) {
        if ( enterpriseWaterDTO == null ) {
            return null;
        }
        UserDTO createBy = enterpriseWaterDTO.getCreateBy();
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
     * Same null-safe walk as dtoCreateById, applied to the updater.
     */
    private String dtoUpdateById(EnterpriseWaterDTO enterpriseWaterDTO) {
        if ( enterpriseWaterDTO == null ) {
            return null;
        }
        UserDTO updateBy = enterpriseWaterDTO.getUpdateBy();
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
     * Wraps the entity's creator id in a fresh UserDTO that carries only the id, with all other
     * user fields left unset.
     */
    protected UserDTO enterpriseWaterToUserDTO(EnterpriseWater enterpriseWater) {
        if ( enterpriseWater == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseWater.getCreateBy() );

        return userDTO;
    }

    /**
     * Same as enterpriseWaterToUserDTO but for the updater id; it is used only for the DTO's
     * updateBy.
     */
    protected UserDTO enterpriseWaterToUserDTO1(EnterpriseWater enterpriseWater) {
        if ( enterpriseWater == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( enterpriseWater.getUpdateBy() );

        return userDTO;
    }
}
