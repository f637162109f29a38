/*
 * Holds one shared BCrypt encoder, used both to hash passwords and, through SecurityConfig, to
 * check them.
 */
package com.lanvefen.security.util;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * 安全工具
 */
public class SecurityUtils {

    private static final PasswordEncoder PASSWORD_ENCODER = new BCryptPasswordEncoder();

    /**
     * 密码单向加密，登录时以同一编码器比对
     */
    public static String encryptPassword(String password) {
        // Each call uses a random salt, so one password hashes to different strings. Compare with
        // matches, not equals.
        return PASSWORD_ENCODER.encode(password);
    }

    public static PasswordEncoder passwordEncoder() {
        return PASSWORD_ENCODER;
    }
}
