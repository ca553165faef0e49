/*
 * Shows a sequence of live radar images for one of three scopes (national detail, area or
 * prefecture) and lets the user step through the frames with a seek bar. The view model is built
 * from the intent extras by a nested factory and then bound to the layout. Scope buttons push a
 * name into the view model's subject, and seek bar movement sets the frame-index observable.
 * Callbacks registered in setupObs react to these changes: a scope change recolors the buttons, a
 * frame change reloads the image, and new radar data resizes the seek bar, prefetches every frame
 * and shows the current one. Each callback is recorded so that onDestroy can unregister it.
 */
package jwa.or.jp.valnoria.contents.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.databinding.ActivityLiveRadarBinding
import jwa.or.jp.valnoria.model.data.LiveRadarData
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils.getColorResource
import jwa.or.jp.valnoria.util.UtilsKt.Companion.loadImage

class LiveRadarActivity : AppCompatActivity(R.layout.activity_live_radar) {
	private val binding by dataBinding<ActivityLiveRadarBinding>()

	/**
	 * Pairs each observable with the callback added through addObsCallback. The observables belong
	 * to the view model, which outlives the activity across configuration changes, so without
	 * removal they would keep holding this activity's callbacks.
	 */
	private val obsCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

	/**
	 * The intent must carry extras, or the !! throws. finish() does not stop creation here: a
	 * factory is still returned, with empty-string fallbacks for missing names, and the activity
	 * closes afterward.
	 */
	private val viewModel by viewModels<LiveRadarViewModel>(factoryProducer = {
		val extras = intent.extras!!

		val selectedName = extras.getString("selectedName", "japan_detail")
		val prefName = extras.getString("mapPrefName", null)
		val prefId = extras.getInt("mapPrefId", 0)
		val areaName = extras.getString("mapAreaName", null)
		val areaId = extras.getInt("mapAreaId", 0)

		if (prefName == null || prefId == 0) {
			finish()
		}

		LiveRadarViewModelFactory(
			selectedName = selectedName,
			areaId = areaId,
			areaName = areaName ?: "",
			prefId = prefId,
			prefName = prefName ?: "",
		)
	})

	/**
	 * Order matters here. The binding gets the view model first, and the button colors are painted
	 * before setupObs registers the callbacks, because those callbacks fire only on later changes.
	 */
	private fun setup() {
		// setupDatabinding
		setupViewModel()

		// setupActionBar
		setupActionBar()

		setupResult()

		setupImageView()

		setupSeekBar()

		setupButtons()

		setupObs()
	}

	private fun setupViewModel() {
		binding.viewModel = viewModel
	}

	private fun setupActionBar() {
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

	/**
	 * Runs during onCreate, so every later finish path returns RESULT_OK carrying FROM and
	 * RESPONSE_CODE 1110.
	 */
	private fun setupResult() {
		val intent = Intent()
		val bundle = Bundle()
		bundle.putString("FROM", "LiveActivity")
		bundle.putInt("RESPONSE_CODE", CURRENT_PAGE_CODE)
		intent.putExtras(bundle)

		setResult(Activity.RESULT_OK, intent)
	}

	private fun setupImageView() {
		binding.radarImageView.setOnClickListener {
			FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_RADAR_IMAGE_BUTTON)

			// The URL follows the current scope. Area uses areaId, and pref uses both areaId and
			// prefId. Null or any other value falls back to national detail, the same fallback
			// changeButtonsColor uses.
			val url = when (viewModel.selectedNameSubject.value as String?) {
				"area" -> getString(R.string.web_url_live_radar_area, viewModel.areaId)
				"pref" -> getString(R.string.web_url_live_radar_pref, viewModel.areaId, viewModel.prefId)
				else -> getString(R.string.web_url_live_radar_japan_detail)
			}
			MyChromeCustomTab.getInstance().launch(this, url)
		}
	}

	private fun setupSeekBar() {
		binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				// The seek bar runs 10 steps per frame, and this rounds to the nearest frame.
				// Progress 14 gives 1.4 + 0.5 = 1.9, which is frame 1; progress 15 gives 2.0,
				// which is frame 2.
				viewModel.imageNumObs.set((progress / 10f + 0.5f).toInt())
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {
				FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_RADAR_ANIMATION_SLIDER)
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		})
	}

	private fun setupButtons() {
		// Sets the initial highlight for whatever scope the view model starts with.
		changeButtonsColor()

		binding.japanDetailTextView.setOnClickListener {
			FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_RADAR_JAPAN_BUTTON)

			viewModel.selectedNameSubject.onNext("japan_detail")
		}

		binding.areaTextView.setOnClickListener {
			FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_RADAR_AREA_BUTTON)

			viewModel.selectedNameSubject.onNext("area")
		}

		binding.prefTextView.setOnClickListener {
			FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_RADAR_PREF_BUTTON)

			viewModel.selectedNameSubject.onNext("pref")
		}
	}

	private fun setupObs() {
		addObsCallback(viewModel.selectedNameObs, object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable, propertyId: Int) {
				changeButtonsColor()
			}
		})

		addObsCallback(viewModel.imageNumObs, object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable, propertyId: Int) {
				// Frame changes that arrive before any radar data are ignored, since loadImage
				// dereferences the data with !!.
				if (viewModel.liveRadarDataObs.get() != null) {
					loadImage()
				}
			}
		})

		addObsCallback(viewModel.liveRadarDataObs, object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable, propertyId: Int) {
				if (viewModel.liveRadarDataObs.get() != null) {
					// The seek bar range is resized to the new list first, then every frame is
					// prefetched, then the current frame is displayed.
					resetSeekBarMax()

					cacheImage()

					loadImage()
				}
			}
		})
	}

	private fun addObsCallback(obs: Observable, callback: Observable.OnPropertyChangedCallback) {
		obs.addOnPropertyChangedCallback(callback)
		obsCallbacks.add(obs to callback)
	}

	override fun onStart() {
		super.onStart()
	}

	override fun onPause() {
		super.onPause()
	}

	override fun onStop() {
		super.onStop()
	}

	override fun onDestroy() {
		// Detaches every registered callback before the activity goes away and clears the list, so
		// the list never holds callbacks for a destroyed instance.
		obsCallbacks.forEach { (obs, callback) -> obs.removeOnPropertyChangedCallback(callback) }
		obsCallbacks.clear()
		super.onDestroy()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setup()
	}

	override fun onResume() {
		super.onResume()
		viewModel.onResume()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId.equals(android.R.id.home)) {
			FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_RADAR_BACK_BUTTON)
			finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * The back key finishes without sending an analytics event, unlike the action bar home button.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish()
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	/**
	 * The selected scope's button gets white text on the header color and the other two get black
	 * on white. Null or unknown values highlight national detail.
	 */
	private fun changeButtonsColor() {
		when (viewModel.selectedNameSubject.value as String?) {
			"area" -> {
				binding.japanDetailTextView.setTextColor(getColorResource(R.color.text_color_black))
				binding.japanDetailTextView.setBackgroundColor(getColorResource(R.color.background_color_white))
				binding.areaTextView.setTextColor(getColorResource(R.color.text_color_white))
				binding.areaTextView.setBackgroundColor(getColorResource(R.color.activity_main_header_color))
				binding.prefTextView.setTextColor(getColorResource(R.color.text_color_black))
				binding.prefTextView.setBackgroundColor(getColorResource(R.color.background_color_white))
			}
			"pref" -> {
				binding.japanDetailTextView.setTextColor(getColorResource(R.color.text_color_black))
				binding.japanDetailTextView.setBackgroundColor(getColorResource(R.color.background_color_white))
				binding.areaTextView.setTextColor(getColorResource(R.color.text_color_black))
				binding.areaTextView.setBackgroundColor(getColorResource(R.color.background_color_white))
				binding.prefTextView.setTextColor(getColorResource(R.color.text_color_white))
				binding.prefTextView.setBackgroundColor(getColorResource(R.color.activity_main_header_color))
			}
			else -> {
				binding.japanDetailTextView.setTextColor(getColorResource(R.color.text_color_white))
				binding.japanDetailTextView.setBackgroundColor(getColorResource(R.color.activity_main_header_color))
				binding.areaTextView.setTextColor(getColorResource(R.color.text_color_black))
				binding.areaTextView.setBackgroundColor(getColorResource(R.color.background_color_white))
				binding.prefTextView.setTextColor(getColorResource(R.color.text_color_black))
				binding.prefTextView.setBackgroundColor(getColorResource(R.color.background_color_white))
			}
		}
	}

	private fun resetSeekBarMax() {
		val usedNum = viewModel.liveRadarDataObs.get()!!.imageDataListWrapper.imageDataList.size
		// Gives 10 steps per frame interval. With 5 images the max is (5 - 1) * 10 = 40, and
		// progress 40 rounds to index 4, the last frame.
		binding.seekBar.max = (usedNum - 1) * 10
	}

	private fun loadImage() {
		viewModel.liveRadarDataObs.get()!!.let {
			// The frame index from imageNumObs is used directly as the list index.
			val imgData = it.imageDataListWrapper.imageDataList[viewModel.imageNumObs.get()]
			val imageUrl = imgData.url
			binding.radarImageView.loadImage(
				imageUrl = imageUrl,
				cacheKey = imageUrl,
			)
		}
	}

	private fun cacheImage() {
		viewModel.liveRadarDataObs.get()!!.let {
			it.imageDataListWrapper.imageDataList.forEach { imgData ->
				val imageUrl = imgData.url
				// Loads each frame with its URL as the cache key, the same key loadImage passes
				// when showing a frame in the view.
				imageUrl.loadImage(
					cacheKey = imageUrl,
				)
			}
		}
	}

	/**
	 * Always constructs LiveRadarViewModel from the five stored values, whatever modelClass is
	 * requested, and casts the result to T.
	 */
	class LiveRadarViewModelFactory(
		private val selectedName: String,
		private val areaId: Int,
		private val areaName: String,
		private val prefId: Int,
		private val prefName: String,
	) : ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return LiveRadarViewModel(
				selectedName,
				areaId,
				areaName,
				prefId,
				prefName,
			) as T
		}
	}

	companion object {
		/**
		 * Sent back as RESPONSE_CODE in the result set by setupResult.
		 */
		private const val CURRENT_PAGE_CODE = 1110
	}
}
