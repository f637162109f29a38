/*
 * Converts sale-inventory records between SaleInventoryDTO and the SaleInventory entity, one at a
 * time, as lists, and as MyBatis-Plus pages. The page methods copy the paging metadata and hand
 * the records to the list methods. The list methods call the single-record methods once per
 * element, so every per-field rule lives in toEntity(SaleInventoryDTO) and toDTO(SaleInventory).
 * The only change of shape is the creator and updater: a UserDTO on the DTO side and a plain id
 * string on the entity side, handled by the four helpers at the end.
 */
package com.lanvefen.saleinventory.service.mapstruct;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;
import com.lanvefen.sys.service.dto.UserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SaleInventoryWrapperImpl implements SaleInventoryWrapper {

    /**
     * Null input gives null, not an empty list. Otherwise the result keeps the input's size and
     * order, and a null element becomes a null entry, because the single-record toEntity returns
     * null for it.
     */
    public List<SaleInventory> toEntity(List<SaleInventoryDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<SaleInventory> list = new ArrayList<SaleInventory>( dtoList.size() );
        for ( SaleInventoryDTO saleInventoryDTO : dtoList ) {
            list.add( toEntity( saleInventoryDTO ) );
        }

        return list;
    }

    /**
     * Same contract as the list toEntity: null in gives null out, and every entity, null ones
     * included, is mapped in order.
     */
    public List<SaleInventoryDTO> toDTO(List<SaleInventory> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<SaleInventoryDTO> list = new ArrayList<SaleInventoryDTO>( entityList.size() );
        for ( SaleInventory saleInventory : entityList ) {
            list.add( toDTO( saleInventory ) );
        }

        return list;
    }

    public Page<SaleInventory> toEntity(Page<SaleInventoryDTO> page) {
        if ( page == null ) {
            return null;
        }

        // The result is a new Page whose records are freshly built entities. Totals, size, current
        // page and count settings are copied field by field, and a null records list stays null
        // through the list overload.
        Page<SaleInventory> page1 = new Page<SaleInventory>();

        page1.setPages( page.getPages() );
        page1.setRecords( toEntity( page.getRecords() ) );
        page1.setTotal( page.getTotal() );
        page1.setSize( page.getSize() );
        page1.setCurrent( page.getCurrent() );
        page1.setSearchCount( page.isSearchCount() );
        page1.setOptimizeCountSql( page.isOptimizeCountSql() );
        page1.setHitCount( page.isHitCount() );
        // The sort list is copied into a new ArrayList, so adding or removing sort items on one
        // page leaves the other unchanged. The OrderItem objects themselves are shared. When
        // orders is null, the new page keeps the value it was constructed with.
        List<OrderItem> orders = page.getOrders();
        if ( orders != null ) {
            page1.setOrders( new ArrayList<OrderItem>( orders ) );
        }
        page1.setCountId( page.getCountId() );
        page1.setMaxLimit( page.getMaxLimit() );

        return page1;
    }

    /**
     * Mirror of the entity-page conversion, with records mapped through toDTO. The metadata and
     * the sort-list copy behave the same way.
     */
    public Page<SaleInventoryDTO> toDTO(Page<SaleInventory> page) {
        if ( page == null ) {
            return null;
        }

        Page<SaleInventoryDTO> page1 = new Page<SaleInventoryDTO>();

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

    @Override
    public SaleInventory toEntity(SaleInventoryDTO dto) {
        if ( dto == null ) {
            return null;
        }

        SaleInventory saleInventory = new SaleInventory();

        // Only the creator's and updater's ids reach the entity; any other UserDTO fields are
        // dropped.
        saleInventory.setCreateBy( dtoCreateById( dto ) );
        saleInventory.setUpdateBy( dtoUpdateById( dto ) );
        saleInventory.setId( dto.getId() );
        saleInventory.setCreateDate( dto.getCreateDate() );
        saleInventory.setUpdateDate( dto.getUpdateDate() );
        saleInventory.setDelFlag( dto.getDelFlag() );
        saleInventory.setQiId( dto.getQiId() );
        saleInventory.setLb( dto.getLb() );
        saleInventory.setNum( dto.getNum() );
        saleInventory.setAmount( dto.getAmount() );
        saleInventory.setPic( dto.getPic() );
        saleInventory.setRemark( dto.getRemark() );
        saleInventory.setDes1( dto.getDes1() );
        saleInventory.setDes2( dto.getDes2() );
        saleInventory.setDes3( dto.getDes3() );
        saleInventory.setDes4( dto.getDes4() );
        saleInventory.setDes5( dto.getDes5() );
        saleInventory.setDes6( dto.getDes6() );
        saleInventory.setDes7( dto.getDes7() );
        saleInventory.setDes8( dto.getDes8() );
        saleInventory.setDes9( dto.getDes9() );
        saleInventory.setDes10( dto.getDes10() );

        return saleInventory;
    }

    @Override
    public SaleInventoryDTO toDTO(SaleInventory entity) {
        if ( entity == null ) {
            return null;
        }

        SaleInventoryDTO saleInventoryDTO = new SaleInventoryDTO();

        // Each user field gets a new UserDTO holding only the id, even when that id is null, so
        // createBy and updateBy are never null here. For example, a DTO with createBy null becomes
        // an entity with createBy null, which maps back to a UserDTO whose id is null.
        saleInventoryDTO.setCreateBy( saleInventoryToUserDTO( entity ) );
        saleInventoryDTO.setUpdateBy( saleInventoryToUserDTO1( entity ) );
        saleInventoryDTO.setId( entity.getId() );
        saleInventoryDTO.setCreateDate( entity.getCreateDate() );
        saleInventoryDTO.setUpdateDate( entity.getUpdateDate() );
        saleInventoryDTO.setDelFlag( entity.getDelFlag() );
        saleInventoryDTO.setQiId( entity.getQiId() );
        saleInventoryDTO.setLb( entity.getLb() );
        saleInventoryDTO.setNum( entity.getNum() );
        saleInventoryDTO.setAmount( entity.getAmount() );
        saleInventoryDTO.setPic( entity.getPic() );
        saleInventoryDTO.setRemark( entity.getRemark() );
        saleInventoryDTO.setDes1( entity.getDes1() );
        saleInventoryDTO.setDes2( entity.getDes2() );
        saleInventoryDTO.setDes3( entity.getDes3() );
        saleInventoryDTO.setDes4( entity.getDes4() );
        saleInventoryDTO.setDes5( entity.getDes5() );
        saleInventoryDTO.setDes6( entity.getDes6() );
        saleInventoryDTO.setDes7( entity.getDes7() );
        saleInventoryDTO.setDes8( entity.getDes8() );
        saleInventoryDTO.setDes9( entity.getDes9() );
        saleInventoryDTO.setDes10( entity.getDes10() );

        return saleInventoryDTO;
    }

    /**
     * Checks the DTO, then createBy, then the id, and returns null as soon as one is missing, so a
     * DTO without a creator maps without throwing.
     */
    private String dtoCreateById(SaleInventoryDTO saleInventoryDTO) {
        if ( saleInventoryDTO == null ) {
            return null;
        }
        UserDTO createBy = saleInventoryDTO.getCreateBy();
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
     * The same null-guarded walk as dtoCreateById, applied to updateBy.
     */
    private String dtoUpdateById(SaleInventoryDTO saleInventoryDTO) {
        if ( saleInventoryDTO == null ) {
            return null;
        }
        UserDTO updateBy = saleInventoryDTO.getUpdateBy();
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
     * Builds the creator UserDTO for toDTO, and saleInventoryToUserDTO1 does the same for the
     * updater. Only the id is set.
     */
    protected UserDTO saleInventoryToUserDTO(SaleInventory saleInventory) {
        if ( saleInventory == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( saleInventory.getCreateBy() );

        return userDTO;
    }

    protected UserDTO saleInventoryToUserDTO1(SaleInventory saleInventory) {
        if ( saleInventory == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setId( saleInventory.getUpdateBy() );

        return userDTO;
    }
}
