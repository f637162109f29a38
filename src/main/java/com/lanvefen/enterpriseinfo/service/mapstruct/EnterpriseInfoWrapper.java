/*
 * Declares the MapStruct converter between EnterpriseInfoDTO and EnterpriseInfo, usable as a
 * Spring bean or through INSTANCE, with unmapped target properties ignored silently.
 */
package com.lanvefen.enterpriseinfo.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.enterpriseinfo.domain.EnterpriseInfo;
import com.lanvefen.enterpriseinfo.service.dto.EnterpriseInfoDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring",unmappedTargetPolicy = ReportingPolicy.IGNORE,uses = {})
public interface EnterpriseInfoWrapper extends EntityWrapper<EnterpriseInfoDTO, EnterpriseInfo> {
    // Mappers.getMapper loads the class named by adding Impl to this interface, here
    // EnterpriseInfoWrapperImpl.
    EnterpriseInfoWrapper INSTANCE = Mappers.getMapper(EnterpriseInfoWrapper.class);
}
