/*
 * Starts the Spring Boot backend, registers mapper interfaces found under any mapper package
 * through the wildcard scan, and supplies the MyBatis-Plus interceptor that MyBatis-Plus needs
 * before it can page queries.
 */
package com.lanvefen;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 园区、楼宇、企业管理后端
 */
@SpringBootApplication
@MapperScan("com.lanvefen.**.mapper")
public class LanvefenApplication {

    public static void main(String[] args) {
        SpringApplication.run(LanvefenApplication.class, args);
    }

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Page arguments take effect only through this inner interceptor. The MariaDB dialect
        // decides how the limit clause is written.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
