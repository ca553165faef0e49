package jwa.or.jp.valnoria.others.model.repository.config

/**
 * Button display settings.
 */
interface ButtonSettingsRepository
