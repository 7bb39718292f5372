/*
 * Wraps an Amplify Service model as the app's Service, copying only its id and name.
 */
package data.database

import com.amplifyframework.datastore.generated.model.Service as ServiceModel

class AndroidService(
    amplifyService: ServiceModel
) : AmplifyWrapper(), Service {

    override val id: String = amplifyService.id

    override val name: String = amplifyService.name
}
