package com.daldavel.module.activeuser.useragree;

/**
 * Common type of the user-agreement module's classes.
 */
public interface IUserAgreeConstData {
}
