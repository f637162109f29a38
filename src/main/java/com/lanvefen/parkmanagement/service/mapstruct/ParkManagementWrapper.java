/*
 * Declares the Spring mapper between ParkManagementDTO and the ParkManagement entity; its method
 * set comes from the generic EntityWrapper it extends.
 */
package com.lanvefen.parkmanagement.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.parkmanagement.domain.ParkManagement;
import com.lanvefen.parkmanagement.service.dto.ParkManagementDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * 园区管理 DTO和领域对象 转换
 * 
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE, uses = {})
public interface ParkManagementWrapper extends EntityWrapper<ParkManagementDTO, ParkManagement> {

    // Mappers.getMapper loads ParkManagementWrapperImpl by name, so this constant serves code
    // outside Spring injection and is a separate instance from the bean.
    ParkManagementWrapper INSTANCE = Mappers.getMapper(ParkManagementWrapper.class);


}
