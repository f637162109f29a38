/*
 * Declares the mapper contract between EnterpriseElectricityDTO and EnterpriseElectricity,
 * inheriting its conversion methods from EntityWrapper. It is exposed as a Spring bean, and target
 * properties with no matching source are ignored rather than reported.
 */
package com.lanvefen.enterpriseelectricity.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.enterpriseelectricity.domain.EnterpriseElectricity;
import com.lanvefen.enterpriseelectricity.service.dto.EnterpriseElectricityDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * 企业用电每期情况实体类Wrapper相关Mapper
 */
@Mapper(
    componentModel = "spring", 
    uses = {}, 
    unmappedTargetPolicy = ReportingPolicy.IGNORE
    )
public interface EnterpriseElectricityWrapper extends EntityWrapper<EnterpriseElectricityDTO, EnterpriseElectricity>  {

    // Gives static access outside Spring injection. Mappers.getMapper loads the class named after
    // this interface plus an Impl suffix and instantiates it, so this object is separate from the
    // Spring bean.
    public static final EnterpriseElectricityWrapper INSTANCE = Mappers.getMapper(EnterpriseElectricityWrapper.class);

}
