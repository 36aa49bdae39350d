package cn.org.dalrifen.module_drug.drug.view.activity


/**
 * The job is kept as pendingJob so repeated calls never start overlapping loads.
 */
class StartLoadJobAction(private val activity: DrugInstructionActivity) : (() -> Unit) {
  override fun invoke() {
    activity.viewModel.apply {
      // start a new job only when none exists or the previous one has completed
      if (pendingJob?.isCompleted != false)
        pendingJob = collection()

    }
  }
}
