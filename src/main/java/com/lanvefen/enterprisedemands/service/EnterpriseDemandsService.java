package com.lanvefen.enterprisedemands.service;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lanvefen.enterprisedemands.domain.EnterpriseDemands;
import com.lanvefen.enterprisedemands.mapper.EnterpriseDemandsMapper;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 平台-企业需求信息表
 */
@Service
@Transactional
public class EnterpriseDemandsService extends ServiceImpl<EnterpriseDemandsMapper, EnterpriseDemands> {
}
