package purple.night.videopriva.feature.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import purple.night.videopriva.AppVP
import purple.night.videopriva.repo.RemoteRepository

class MineViewModel(private val remoteRepository: RemoteRepository) : ViewModel() {

    private var hasFeedback = false
    private var checkJob: Job? = null

    /**
     * Asks the backend whether this user has feedback, unless that is already known or being
     * asked. A failed request leaves the answer false.
     */
    fun checkHasFeedbackIfNecessary() {
        if (hasFeedback || checkJob?.isActive == true) return
        checkJob = viewModelScope.launch {
            hasFeedback = try {
                remoteRepository.getFeedbacks().isNotEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    fun hasFeedback(): Boolean = hasFeedback

    companion object {
        val FACTORY = viewModelFactory {
            initializer { MineViewModel(AppVP.remoteRepository) }
        }
    }
}
