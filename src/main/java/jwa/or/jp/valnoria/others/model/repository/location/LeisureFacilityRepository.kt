package jwa.or.jp.valnoria.others.model.repository.location

/**
 * Leisure facilities.
 */
interface LeisureFacilityRepository
