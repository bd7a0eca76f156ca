/*
 * Reads resource views back from elasticsearch, where documents live at index/type/pid and their
 * _source is the view. doc and search unwrap _source, and the actions turn these futures into
 * results, reusing Resource.styled for output style.
 */
package controllers

import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.libs.ws.WS
import play.api.mvc._
import scala.concurrent.Future

/** Lists resources from the elasticsearch index: the index is the namespace of the pid. */
object ResourceIndex extends Controller {

  def es = current.configuration.getString("elasticsearch.url").get

  /**
   * Everything before the first colon; a pid without one is returned whole.
   */
  def namespace(pid: String) = pid.takeWhile(_ != ':')

  def doc(pid: String): Future[Option[JsObject]] =
    WS.url(es + "/" + namespace(pid) + "/_all/" + pid).get().map(r => (r.json \ "_source").asOpt[JsObject])

  def search(path: String, query: (String, String)*): Future[Seq[JsObject]] =
    WS.url(es + path + "/_search").withQueryString(query: _*).get()
      .map(r => (r.json \ "hits" \ "hits").asOpt[Seq[JsObject]].getOrElse(Nil).map(h => (h \ "_source").as[JsObject]))

  /**
   * An empty namespace searches _all; size is until minus from, so from=1, until=2 asks for one
   * hit.
   */
  def list(namespace: String, contentType: String, from: Int, until: Int) =
    search("/" + (if (namespace.isEmpty) "_all" else namespace) + (if (contentType.isEmpty) "" else "/" + contentType),
      "from" -> from.toString, "size" -> (until - from).toString)

  /** the view of pid, then of its parent, and so on to the root */
  def chain(pid: String): Future[List[JsObject]] = doc(pid).flatMap {
    // Follows parentPid upward, putting each view before its ancestors; a missing doc ends the
    // chain.
    case Some(view) => (view \ "parentPid").asOpt[String].fold(Future.successful(List(view)))(p => chain(p).map(view :: _))
    case None => Future.successful(Nil)
  }

  def listResource(pid: String) = Action.async(doc(pid).map(_.fold[Result](NotFound(pid))(Ok(_))))

  def listResources(namespace: String, contentType: String, from: Int, until: Int) =
    Action.async(list(namespace, contentType, from, until).map(views => Ok(Json.toJson(views))))

  def listParts(pid: String, style: String) =
    Action.async(search("/" + namespace(pid), "q" -> ("parentPid:\"" + pid + "\"")).map(Resource.styled(_, style)))

  def listParents(pid: String, style: String) = Action.async {
    // tail drops the pid's own view, leaving parents nearest first.
    chain(pid).map(views => if (views.isEmpty) NotFound(pid) else Resource.styled(views.tail, style))
  }

  def listNodes(ids: String) =
    Action.async(Future.sequence(ids.split(",").toSeq.map(doc)).map(views => Ok(Json.toJson(views.flatten))))
}
