/*
 * Gives enterprise-demand entities MyBatis-Plus's base CRUD persistence, with no custom queries
 * added.
 */
package com.lanvefen.enterprisedemands.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lanvefen.enterprisedemands.domain.EnterpriseDemands;

public interface EnterpriseDemandsMapper extends BaseMapper<EnterpriseDemands> {

}
