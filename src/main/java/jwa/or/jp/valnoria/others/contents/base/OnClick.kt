package jwa.or.jp.valnoria.others.contents.base
