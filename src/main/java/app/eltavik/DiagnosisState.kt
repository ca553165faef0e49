/*
 * Models a diagnosis as either not yet run (Before) or finished with its result (After).
 */
package app.eltavik

interface DiagnosisState {
    data object Before : DiagnosisState
    data class After(val diagnosisResult: EltavikDiagnosisResultModel) : DiagnosisState
}
