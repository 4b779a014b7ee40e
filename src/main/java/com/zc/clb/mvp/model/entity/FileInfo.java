/*
 * Entity class that declares no fields or methods.
 */
package com.zc.clb.mvp.model.entity;

public class FileInfo {
}
