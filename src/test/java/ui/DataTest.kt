package ui

import appsync.DataApiStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppRunner
import testsupport.resetAmplify

/** The app's data functions through the real AWSApiPlugin and the data API stand-in, from AmplifyApp's start. */
@RunWith(AppRunner::class)
class DataTest {
    @Before
    fun startDataApi() {
        DataApiStandIn.start()
    }

    @After
    fun forgetAmplify() = resetAmplify()

    @Test
    fun searchGivesTheVetsWhoseNameContainsTheQueryWithClinicAndRatedPets() = runBlocking {
        // The query matches case-sensitively as a substring: lower-case müller finds nobody, and
        // the empty query matches all four vets.
        val vets = getVetsList("Müller")
        assertEquals(listOf("Dr. Anna Müller", "Dr. Jonas Müller-Schmidt"), vets.map { it.name })
        val anna = vets.first()
        assertEquals("Tierarztpraxis am See", anna.clinic?.name)
        // A rating of 0 stars is listed like any other.
        assertEquals(listOf(5, 0), anna.ratings.map { it.stars })
        assertEquals(listOf(listOf("Bello"), listOf("Minka")), anna.ratings.map { rating -> rating.pets.map { it.name } })
        assertEquals(4, getVetsList("").size)
        assertEquals(emptyList<String>(), getVetsList("müller").map { it.name })
    }

    @Test
    fun clinicComesWithItsVetsRatingsAndTheirPets() = runBlocking {
        val clinic = getClinic("clinic-see")
        assertEquals("Tierarztpraxis am See", clinic.name)
        assertEquals(listOf("Dr. Anna Müller", "Dr. Jonas Müller-Schmidt"), clinic.vets.map { it.name })
        assertEquals(listOf("Bello", "Hoppel"), clinic.vets[1].ratings.single().pets.map { it.name })
        // Vets inside a clinic do not carry their clinic back; the nesting stops there.
        assertNull(clinic.vets[0].clinic)
        assertEquals(listOf(4, 0), clinic.ratings.map { it.stars })
        assertEquals(listOf("Bello", "Minka"), clinic.ratings.flatMap { rating -> rating.pets.map { it.name } })
    }

    @Test
    fun petsComeWithBirthDatesAndAges() = runBlocking {
        val pets = getPetsList()
        assertEquals(listOf("Bello", "Minka", "Hoppel"), pets.map { it.name })
        val bello = pets.first()
        assertEquals("2019-04-12", bello.birthDate.toString())
        // Age is the whole years between birth date and today, computed here the same way so the
        // check holds on any day.
        assertEquals(Period.between(LocalDate.of(2019, 4, 12), LocalDate.now()).years, bello.age)
    }

    @Test
    fun emailIsTheSignedInUsersUntilLogout() = runBlocking {
        // The email is empty before login and again after logout.
        assertEquals("", getEmail())
        login("anna.mueller@example.com", "Tierarzt2024!")
        assertEquals("anna.mueller@example.com", getEmail())
        logout()
        assertEquals("", getEmail())
    }

    @Test
    fun imageUrlsAreServedByTheStandIn() = runBlocking {
        val url = URL(getPetsList().first().getImageUrl())
        val connection = url.openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        assertEquals(0x89, connection.inputStream.use { it.readBytes() }[0].toInt() and 0xff)
        // The relative URL resolves next to the image, so an unknown file in the same place
        // answers 404.
        assertEquals(404, (URL(url, "nichts.png").openConnection() as HttpURLConnection).responseCode)
    }
}
