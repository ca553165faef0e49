/*
 * Turns a list of city entries into Epoxy models and inserts a section header whenever the primary
 * subdivision changes. Those headers are marked sticky, and each city row gets a fresh click
 * listener from the supplied factory.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.others.SectionHeaderModel
import jwa.or.jp.valnoria.others.model.data.viewdata.ListViewItemTextCheckOnClickListener
import jwa.or.jp.valnoria.widget.CityItemModel

class CitySelectionEpoxyController(
	private val itemClickListener: () -> ListViewItemTextCheckOnClickListener
): TypedEpoxyController<List<CitySelectionData.CityEntry>>() {


	override fun buildModels(data: List<CitySelectionData.CityEntry>) {
		// A header is added only when the subdivision id changes, so entries must arrive grouped
		// by subdivision: ids 3,3,5 give header 3, two rows, then header 5 and one row.
		var primarySubdivisionId = 0
		data.forEachIndexed { _, cityEntry ->

			cityEntry.city.primarySubdivision?.let { ps ->

				if (primarySubdivisionId != ps.id) {
					/*
					 * imported from :others module
					 */
					SectionHeaderModel()
						.id(ps.id)
						.title("${ps.name} ( ${ps.name2} )")
						.addTo(this)

					primarySubdivisionId = ps.id
				}

				/*
				 * local widget module version
				 */
				CityItemModel()
					.id("$cityEntry")
					.cityEntry(cityEntry)
					.clickListener(itemClickListener.invoke())
					.addTo(this)

			} ?: throw Throwable("not found primarySubdivision")
		}
	}

	override fun isStickyHeader(position: Int): Boolean {
		return adapter.getModelAtPosition(position) is SectionHeaderModel
	}
}
