/*
 * Sign-in stand-in: the platform's own login service is not rebuilt here.
 * In its place every request signs in with HTTP Basic against sys_user (login name,
 * hashed password, login_flag = '1'); the user's authorities are the permission strings
 * granted to their roles (sys_role_permission), and @PreAuthorize is enforced.
 */
package com.lanvefen.security;

import com.lanvefen.security.util.SecurityUtils;
import com.lanvefen.sys.domain.User;
import com.lanvefen.sys.service.UserService;

import java.util.stream.Collectors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfig {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // No session or CSRF token is kept, so credentials must come with every request. /error
        // stays open so that forwarding to the error page is not itself refused, which would hide
        // the real status behind a 401.
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authorizeRequests().antMatchers("/error").permitAll().anyRequest().authenticated().and()
                .httpBasic();
        return http.build();
    }

    @Bean
    public UserDetailsService userDetailsService(UserService userService) {
        // Called with the submitted name on each authenticated request. A missing user raises
        // UsernameNotFoundException, and the request fails authentication.
        return username -> {
            User user = userService.getByLoginName(username);
            if (user == null) {
                throw new UsernameNotFoundException(username);
            }
            // The stored password must be a BCrypt hash made by SecurityUtils.encryptPassword. A
            // null flag also disables the account. Permission strings are used as authorities
            // exactly as stored with no prefix added, so hasAuthority expressions must name them
            // exactly.
            return org.springframework.security.core.userdetails.User.withUsername(user.getLoginName())
                    .password(user.getPassword())
                    .disabled(!"1".equals(user.getLoginFlag()))
                    .authorities(userService.getBaseMapper().findPermissions(user.getId()).stream()
                            .map(SimpleGrantedAuthority::new).collect(Collectors.toList()))
                    .build();
        };
    }

    /**
     * Exposing the shared encoder as a bean lets the authentication provider check passwords with
     * the same BCrypt instance that hashes them.
     */
    @Bean
    public PasswordEncoder passwordEncoder() {
        return SecurityUtils.passwordEncoder();
    }
}
