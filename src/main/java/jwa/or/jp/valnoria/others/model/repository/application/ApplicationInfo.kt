/*
 * Pairs an app's name with its three-part major.minor.patch Version.
 */
package jwa.or.jp.valnoria.others.model.repository.application

data class ApplicationInfo(val name: String, val version: Version)
