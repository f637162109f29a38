/*
 * Two-way mapping between DTO type D and entity type E.
 */
package com.lanvefen.core.mapstruct;

/**
 * DTO和领域对象转换
 */
public interface EntityWrapper<D, E> {

    E toEntity(D dto);

    D toDTO(E entity);
}
