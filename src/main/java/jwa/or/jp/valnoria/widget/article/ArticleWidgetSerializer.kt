package jwa.or.jp.valnoria.widget.article

import jp.valnoria.widget.PointArticles
import jwa.or.jp.valnoria.widget.proto.ProtoDataStoreStateDefinition
import jwa.or.jp.valnoria.widget.proto.ProtoSerializer

/**
 * Plugs PointArticles protobuf storage into the article widget state. Stored messages are mapped
 * to ArticleListWidgetUiModel, and a null model is written as the default empty message.
 */
internal object ArticleWidgetSerializer : ProtoDataStoreStateDefinition<PointArticles, ArticleListWidgetUiModel>(
    ProtoSerializer(PointArticles.getDefaultInstance(), PointArticles.parser()),
    { it.toArticleListData() },
    { it?.toArticleListProto() ?: PointArticles.getDefaultInstance() }
)
