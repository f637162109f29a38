/*
 * Declares the MapStruct contract for converting enterprise-demand DTOs to entities and back. It
 * uses the Spring component model and ignores unmapped target properties.
 */
package com.lanvefen.enterprisedemands.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.enterprisedemands.domain.EnterpriseDemands;
import com.lanvefen.enterprisedemands.service.dto.EnterpriseDemandsDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
  *    平台-企业需求信息表实体包装类
 */
@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE, uses = {})
public interface EnterpriseDemandsWrapper extends EntityWrapper<EnterpriseDemandsDTO, EnterpriseDemands> {

    // This is loaded by MapStruct's factory through reflection for code outside Spring, so it is a
    // separate object from the injected bean.
    EnterpriseDemandsWrapper INSTANCE = Mappers.getMapper(EnterpriseDemandsWrapper.class);

}
