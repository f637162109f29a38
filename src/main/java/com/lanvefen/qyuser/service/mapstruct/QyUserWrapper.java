/*
 * MapStruct mapper between the QyUser DTO and entity as a Spring bean. Unmatched target properties
 * are ignored.
 */
package com.lanvefen.qyuser.service.mapstruct;

import com.lanvefen.core.mapstruct.EntityWrapper;
import com.lanvefen.qyuser.domain.QyUser;
import com.lanvefen.qyuser.service.dto.QyUserDTO;

import org.mapstruct.Mapper;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", unmappedTargetPolicy = ReportingPolicy.IGNORE,uses={})
public interface QyUserWrapper extends EntityWrapper<QyUserDTO, QyUser> {
    QyUserWrapper INSTANCE = Mappers.getMapper(QyUserWrapper.class);
}
