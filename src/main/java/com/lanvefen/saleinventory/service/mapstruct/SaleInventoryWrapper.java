/*
 * MapStruct mapper between the sale inventory DTO and entity, generated as a Spring bean.
 * Unmatched target properties are ignored.
 */
package com.lanvefen.saleinventory.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.saleinventory.domain.SaleInventory;
import com.lanvefen.saleinventory.service.dto.SaleInventoryDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE,uses={})
public interface SaleInventoryWrapper extends EntityWrapper<SaleInventoryDTO, SaleInventory> {
    SaleInventoryWrapper INSTANCE = Mappers.getMapper(SaleInventoryWrapper.class);
}
