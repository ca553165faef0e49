/*
 * Holds two values that screens sharing this ViewModel can pass between them: a diagnosis result
 * and a hazard-map list. Each value lives in a private MutableStateFlow that starts at null and is
 * exposed only as a read-only StateFlow. Writes go through the two setters, and readers collect
 * the flows. Collectors see null until the matching setter runs, and each later set replaces the
 * previous value.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData;
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData;

import kotlin.Metadata;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

@Metadata
@StabilityInferred(parameters = 0)
public final class NavigationDataViewModel extends ViewModel {
    /**
     * Initialised at its declaration, which runs before the constructor body, so the asStateFlow
     * call below wraps a real flow rather than null.
     */
    private final MutableStateFlow mutableDiagnosisResult = StateFlowKt.MutableStateFlow(null);
    private final StateFlow<MyTenkiEltavikDiagnosisResultData> diagnosisResultFlow;
    private final MutableStateFlow mutableHazardMaps;
    private final StateFlow<MyTenkiEltavikDiagnosisHazardMapsListData> hazardMapsFlow;

    public NavigationDataViewModel() {
        StateFlow asStateFlow = FlowKt.asStateFlow(mutableDiagnosisResult);
        this.diagnosisResultFlow = asStateFlow;
        // Built and wrapped in one step, so hazardMapsFlow is a read-only view of the same flow
        // that setHazardMaps writes.
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableHazardMaps = MutableStateFlow;
        this.hazardMapsFlow = FlowKt.asStateFlow(MutableStateFlow);
        Timber.Forest forest = Timber.Forest;
        forest.d("EltavikShelterNavigationDataViewModel initialized", new Object[0]);
    }

    public final StateFlow<MyTenkiEltavikDiagnosisResultData> getDiagnosisResultFlow() {
        return this.diagnosisResultFlow;
    }

    public final StateFlow<MyTenkiEltavikDiagnosisHazardMapsListData> getHazardMapsFlow() {
        return this.hazardMapsFlow;
    }

    /**
     * StateFlow compares values with equals, so passing a value equal to the current one emits
     * nothing; passing null returns readers to the starting empty state.
     */
    public final void setDiagnosisResult(MyTenkiEltavikDiagnosisResultData result) {
        this.mutableDiagnosisResult.setValue(result);
    }

    public final void setHazardMaps(MyTenkiEltavikDiagnosisHazardMapsListData maps) {
        this.mutableHazardMaps.setValue(maps);
    }
}
